/*
 * Binding class that looks up the four CommonDialog views by id and assigns them to its
 * package-visible fields. unbind clears those fields again.
 */
package com.garlelia.android.view;

import butterknife.ButterKnife;

import com.garlelia.android.R;

public class CommonDialog$$ViewBinder<T extends  com.garlelia.android.view.CommonDialog > implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(ButterKnife.Finder finder, T target, Object source) {
		// findRequiredView fails with the given field description when the id is absent, and
		// castView converts the found view to the field's type.
		target.titleText = finder.castView(finder.findRequiredView(source, R.id.common_dialog_title, "field 'titleText'"), R.id.common_dialog_title, "field 'titleText'");
		target.contentText = finder.castView(finder.findRequiredView(source, R.id.common_dialog_content, "field 'contentText'"), R.id.common_dialog_content, "field 'contentText'");
		target.okButton = finder.castView(finder.findRequiredView(source, R.id.common_dialog_ok, "field 'okButton'"), R.id.common_dialog_ok, "field 'okButton'");
		target.cancelButton = finder.castView(finder.findRequiredView(source, R.id.common_dialog_cancel, "field 'cancelButton'"), R.id.common_dialog_cancel, "field 'cancelButton'");
	}

	/**
	 * Nulling the references lets the dialog drop its views after unbinding.
	 */
	@Override public void unbind(T target) {
		target.titleText = null;
		target.contentText = null;
		target.okButton = null;
		target.cancelButton = null;
	}
}
