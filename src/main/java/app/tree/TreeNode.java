package app.tree;

import java.util.ArrayList;

public final class TreeNode {
    public final ArrayList children = new ArrayList();

    /**
     * Returns true when any child reports true; a node without children reports false.
     */
    public final boolean hasMatch() {
        // Every child is visited even after a match is found, so each child's own hasMatch runs on
        // the whole subtree.
        boolean matched = false;
        ArrayList list = children;
        int i = 0;
        int m = list.size();
        while (i < m) {
            TreeNode child = (TreeNode) list.get(i);
            if (child.hasMatch()) matched = true;
            i++;
        }
        return matched;
    }
}
