/*
 * Copies the four views from the dialog's layout into the matching package-visible fields of an
 * EditDialog, and clears those fields again on unbind. bind has to run after the dialog's content
 * view is set, because every lookup uses findRequiredView.
 */
package com.garlelia.android.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garlelia.android.R;

// Generated code from Butter Knife. Do not modify!
public class EditDialog$$ViewBinder<T extends com.garlelia.android.view.EditDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name is only a description used in the error when the id is absent from
    // source; castView then narrows the found view to the field's declared type.
    view = finder.findRequiredView(source, R.id.edit_dialog_title, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.edit_dialog_title, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.edit_dialog_inputarea, "field 'editText'");
    target.editText = finder.castView(view, R.id.edit_dialog_inputarea, "field 'editText'");
    view = finder.findRequiredView(source, R.id.edit_dialog_cancel, "field 'cancelButton'");
    target.cancelButton = finder.castView(view, R.id.edit_dialog_cancel, "field 'cancelButton'");
    view = finder.findRequiredView(source, R.id.edit_dialog_ok, "field 'okButton'");
    target.okButton = finder.castView(view, R.id.edit_dialog_ok, "field 'okButton'");
  }

  /**
   * Nulls the same four fields bound above, so the target stops referring to the views.
   */
  @Override public void unbind(T target) {
    target.titleText = null;
    target.editText = null;
    target.cancelButton = null;
    target.okButton = null;
  }
}
