#!/usr/bin/env python3
"""Puts back, in aapt's generated R.java files, the styleable entries for android: attributes that Debian's
aapt (framework API 29) does not know and build/aar-res.py had to drop (androidx.core's
ColorStateListItem_android_lStar, API 31): the attribute's id is taken from the android-all jar that the
app runs on, inserted in the styleable's sorted array, and the index fields are renumbered.
Usage: r-styleable.py AAR_DIR R_DIR ANDROID_ALL_JAR"""
import os, re, subprocess, sys

AAR, RDIR, JAR = sys.argv[1:4]
wanted = {}  # styleable -> android attrs its library declares
for root, _, fs in os.walk(AAR):
    if "/res/values" not in root:
        continue
    for f in fs:
        if f.endswith(".xml"):
            text = open(os.path.join(root, f), encoding="utf-8", errors="replace").read()
            for m in re.finditer(r'<declare-styleable name="([^"]+)"(.*?)</declare-styleable>', text, re.S):
                for a in re.findall(r'<attr\b[^>]*name="android:([A-Za-z0-9_]+)"', m.group(2)):
                    wanted.setdefault(m.group(1), set()).add(a)
javap = subprocess.run(["javap", "-cp", JAR, "-constants", "android.R$attr"], capture_output=True, text=True).stdout
ids = {n: int(v) for n, v in re.findall(r"public static final int (\w+) = (-?\d+);", javap)}

for root, _, fs in os.walk(RDIR):
    if "R.java" not in fs:
        continue
    path = os.path.join(root, "R.java")
    text = open(path, encoding="utf-8").read()
    changed = False
    for s, attrs in wanted.items():
        missing = [a for a in sorted(attrs) if a in ids and f" {s}_android_{a} =" not in text]
        m = re.search(r"(public static final int\[\] %s = \{)([^}]*)(\};)" % re.escape(s), text)
        if not missing or not m:
            continue
        old = [int(x, 16) for x in re.findall(r"0x[0-9a-fA-F]+", m.group(2))]
        new = sorted(old + [ids[a] for a in missing])
        body = "\n            " + ", ".join("0x%08x" % v for v in new) + "\n        "
        text = text[:m.start()] + m.group(1) + body + m.group(3) + text[m.end():]

        def renumber(f):
            return f.group(1) + str(new.index(old[int(f.group(2))])) + ";"
        text = re.sub(r"(public static final int %s_\w+ = )(\d+);" % re.escape(s), renumber, text)
        extra = "".join("        public static final int %s_android_%s = %d;\n" % (s, a, new.index(ids[a])) for a in missing)
        m = re.search(r"(public static final int\[\] %s = \{[^}]*\};\n)" % re.escape(s), text)
        text = text[:m.end()] + extra + text[m.end():]
        changed = True
    if changed:
        open(path, "w", encoding="utf-8").write(text)
