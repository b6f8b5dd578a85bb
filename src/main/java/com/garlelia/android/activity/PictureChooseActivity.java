/*
 * Lets the user pick a picture source from a two-item list dialog, either the camera or the
 * gallery. It then sends the returned image to CropImageActivity and gives the cropped image's Uri
 * back to the caller with result code 5. The dialog's dismiss listener finishes the activity only
 * while finishOnDismiss is still true, so closing the dialog without a pick ends the activity. A
 * cancelled result at any stage finishes without setting a result.
 */
package com.garlelia.android.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Window;

import com.garlelia.android.R;
import com.garlelia.android.adapter.ListDialogAdapter;
import com.garlelia.android.config.AppConstants;
import com.garlelia.android.util.ImageHelper;
import com.garlelia.android.view.ListDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PictureChooseActivity extends Activity implements DialogInterface.OnDismissListener, ListDialogAdapter.OnItemClickListener{
	/**
	 * List positions double as request codes, so position 0 (camera) and position 1 (gallery) come
	 * back unchanged as requestCode in onActivityResult.
	 */
	public static final int CHOICE_CAMERA = 0;
	public static final int CHOICE_GALLERY = 1;
	public static final int REQUEST_CROP = 2;
	ListDialog dialog;
	/**
	 * True until an item is picked; while true, any dismissal of the dialog finishes the activity.
	 */
	boolean finishOnDismiss = true;
	Uri cameraUri;
	Uri resultUri;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		showPickerDialog();	
		
	}
	private void showPickerDialog(){
		List<String> itemList = new ArrayList<String>();
		itemList.add(getString(R.string.personal_edit_sign_icon_photo));
		itemList.add(getString(R.string.personal_edit_sign_icon_gallery));
		dialog  = new ListDialog(this,itemList,this);
		dialog.setOnDismissListener(this);
		dialog.show();
	}
	private void dismissDialog(){
		if(dialog!=null && dialog.isShowing()){
			dialog.dismiss();
			dialog =null;
		}
	}

	@Override
	public void onListDialogItemClick(int position) {
		// Cleared before launching the picker, so that dismissing the dialog afterwards keeps the
		// activity alive to receive the result.
		finishOnDismiss = false;
		switch (position) {
		case CHOICE_CAMERA:
			// Kept so the crop step still has a Uri when the camera result carries no data Uri.
			cameraUri = ImageHelper.takePhoto(this, CHOICE_CAMERA);
			break;
		case CHOICE_GALLERY:
			ImageHelper.pickImage(this, CHOICE_GALLERY);
			break;
		default:
			break;
		}
	}
	
	@Override
	public void onDismiss(DialogInterface dialogInterface) {
		if(finishOnDismiss && !isFinishing()){
			finish();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(resultCode == RESULT_CANCELED){
			finishOnDismiss = true;
			finish();
			return;
		}
		dismissDialog();
		switch (requestCode) {
		case CHOICE_CAMERA:
		case CHOICE_GALLERY:
			// A data Uri, as the gallery returns, takes precedence over the stored camera Uri.
			if(data != null && data.getData() != null){
				cameraUri = data.getData();
			}
			if(cameraUri != null){
				Intent intent = new Intent(this, CropImageActivity.class);
				intent.setData(cameraUri);
				startActivityForResult(intent, REQUEST_CROP);
			}
			break;
		case REQUEST_CROP:
			if(data != null && data.getData() != null){
				resultUri = data.getData();
			}
			// When the crop result has no data Uri, the file at AppConstants.AVATAR_PATH is
			// returned instead.
			if (resultUri == null) {
				String path = AppConstants.AVATAR_PATH;
				resultUri = Uri.fromFile(new File(path));
			} 
			if (resultUri != null) {
				Intent intent = new Intent();
				intent.setData(resultUri);
				setResult(5, intent);
				// Cleared so that a later crop result cannot reuse this Uri.
				resultUri = null;
				finish();
			}
			break;
		default:
			break;
		}
	}
}
