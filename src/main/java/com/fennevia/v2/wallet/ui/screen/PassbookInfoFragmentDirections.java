/*
 * Builds the navigation action from the passbook info screen to the PDF view screen. It carries
 * "pdfUrl", "title" and an optional "source". pdfUrl must be non-null both at construction and in
 * its setter, while title may be null. source may be left unset, but it cannot be set to null.
 * getArguments turns the stored values into the Bundle handed to navigation, and getActionId names
 * the action resource. equals and hashCode cover all three arguments plus the action id.
 */
package com.fennevia.v2.wallet.ui.screen;

import android.os.Bundle;

import com.fennevia.R;

import java.util.HashMap;

import androidx.navigation.NavDirections;

public class PassbookInfoFragmentDirections {
  @SuppressWarnings("unchecked")
  public static ActionPassbookInfoFragmentToPDFViewFragment actionPassbookInfoFragmentToPDFViewFragment(String pdfUrl,
      String title) {
    // Throws IllegalArgumentException straight away when pdfUrl is null, so a missing URL fails
    // where the action is built rather than on the PDF screen.
    return new ActionPassbookInfoFragmentToPDFViewFragment(pdfUrl, title);
  }

  @SuppressWarnings("unchecked")
  private PassbookInfoFragmentDirections() {
  }

  public static class ActionPassbookInfoFragmentToPDFViewFragment implements NavDirections {
    @SuppressWarnings("CanBeFinal")
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionPassbookInfoFragmentToPDFViewFragment(String pdfUrl,
        String title) {
      if (pdfUrl == null) {
        throw new IllegalArgumentException("Argument \"pdfUrl\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("pdfUrl", pdfUrl);
      // title is stored even when it is null, so its key is always present and getArguments writes
      // it.
      this.arguments.put("title", title);
    }

    @SuppressWarnings("unchecked")
    public ActionPassbookInfoFragmentToPDFViewFragment setSource(String source) {
      // Unlike title, source rejects null. The only way to get the "library" default is to never
      // call this setter.
      if (source == null) {
        throw new IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("source", source);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ActionPassbookInfoFragmentToPDFViewFragment setPdfUrl(String pdfUrl) {
      if (pdfUrl == null) {
        throw new IllegalArgumentException("Argument \"pdfUrl\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("pdfUrl", pdfUrl);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ActionPassbookInfoFragmentToPDFViewFragment setTitle(String title) {
      this.arguments.put("title", title);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // When source was never set, the bundle gets "library" but getSource() on this object
      // returns null.
      if (arguments.containsKey("source")) {
        String source = (String) arguments.get("source");
        __result.putString("source", source);
      } else {
        __result.putString("source", "library");
      }
      // The constructor puts both pdfUrl and title and nothing removes them, so both of these
      // branches always write.
      if (arguments.containsKey("pdfUrl")) {
        String pdfUrl = (String) arguments.get("pdfUrl");
        __result.putString("pdfUrl", pdfUrl);
      }
      if (arguments.containsKey("title")) {
        String title = (String) arguments.get("title");
        __result.putString("title", title);
      }
      return __result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int getActionId() {
      return R.id.action_passbookInfoFragment_to_PDFViewFragment;
    }

    @SuppressWarnings("unchecked")
    public String getSource() {
      return (String) arguments.get("source");
    }

    @SuppressWarnings("unchecked")
    public String getPdfUrl() {
      return (String) arguments.get("pdfUrl");
    }

    @SuppressWarnings("unchecked")
    public String getTitle() {
      return (String) arguments.get("title");
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionPassbookInfoFragmentToPDFViewFragment that = (ActionPassbookInfoFragmentToPDFViewFragment) object;
      // Key presence is compared before each value, so an unset source differs from one that was
      // set, even if getSource gives null for one of them.
      if (arguments.containsKey("source") != that.arguments.containsKey("source")) {
        return false;
      }
      if (getSource() != null ? !getSource().equals(that.getSource()) : that.getSource() != null) {
        return false;
      }
      if (arguments.containsKey("pdfUrl") != that.arguments.containsKey("pdfUrl")) {
        return false;
      }
      if (getPdfUrl() != null ? !getPdfUrl().equals(that.getPdfUrl()) : that.getPdfUrl() != null) {
        return false;
      }
      if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
        return false;
      }
      if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
        return false;
      }
      // Both objects report the same constant action id, so this check never decides the result
      // between two instances of this class.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int hashCode() {
      int result = 1;
      // Each field is folded in with a multiplier of 31, and a null field adds 0. Two actions that
      // differ only in title therefore usually hash differently.
      result = 31 * result + (getSource() != null ? getSource().hashCode() : 0);
      result = 31 * result + (getPdfUrl() != null ? getPdfUrl().hashCode() : 0);
      result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public String toString() {
      return "ActionPassbookInfoFragmentToPDFViewFragment(actionId="+getActionId()+"){"
          + "source=" + getSource()
          + ", pdfUrl=" + getPdfUrl()
          + ", title=" + getTitle()
          + "}";
    }
  }
}
