/*
 * Shows the photo named by the photoUri extra, with its height capped at one and a half times its
 * width. Touches on the image and clicks on existing tags go to listener objects that live outside
 * this activity, while openTagEditor starts ImageTagActivity with a serialized ImageTagForm. Each
 * result from that editor is added to the tags list and drawn on the tag frame. Request code 1
 * adds a new tag, and request code 2 replaces the tag held in selectedTag and its view tagView.
 * Next attaches the collected tags to a Picture and forwards it as JSON, together with the photo
 * Uri and the TAG extra, to PublishActivity.
 */
package com.garlelia.android.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garlelia.android.R;
import com.garlelia.android.util.GsonProvider;
import com.garlelia.android.util.ImageLoader;
import com.garlelia.android.util.Logger;
import com.garlelia.android.util.ScreenUtils;
import com.garlelia.android.view.PictureFrameLayout;
import com.garlelia.android.view.PopupMenuWindow;
import com.garlelia.model.ImageTag;
import com.garlelia.model.ImageTagForm;
import com.garlelia.model.Picture;

import java.util.ArrayList;
import java.util.List;

public class PictureTagActivity extends BaseActivity implements View.OnClickListener{
	@Bind(R.id.ib_cancle)
	ImageButton ib_cancle;
	@Bind(R.id.ib_next)
	ImageButton ib_next;
	@Bind(R.id.tv_addinfo)
	TextView tv_addinfo;
	@Bind(R.id.img_picture)
	ImageView img_picture;
	@Bind(R.id.tagview)
	PictureFrameLayout tagview;
	private LayoutInflater inflater;
	private Picture picture;
	private PopupMenuWindow tagEditorView;
	List<ImageTag> tags=new ArrayList<ImageTag>();
	private Uri photoUri;
	private String tagName;
	int screenWidth=0;
	private int screenHeight=0;
	View tagView;
	ImageTag selectedTag;
	int imageHeight=0;
	private List<String> tagTexts = new ArrayList<String>();
	/**
	 * Both listeners are built with this activity so that they can call back into it, for example
	 * openTagEditor.
	 */
	View.OnTouchListener touchListener=new ImageTagTouchListener(this);
	PictureFrameLayout.TagClickListener tagViewListener=new TagViewListener(this);
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_picture_tag);
		ButterKnife.bind(this);

		setupViews();
		// tagName is read only after the views are set up, and it is used only when forwarding to
		// PublishActivity.
		tagName = getIntent().getStringExtra("TAG");

	}
	private void setupViews()
	{
		inflater = LayoutInflater.from(this);
		picture=new Picture();
        Logger.warn("uri",getIntent().getStringExtra("photoUri"));
		// The photoUri extra is required, because Uri.parse throws on a null string.
		photoUri= Uri.parse(getIntent().getStringExtra("photoUri"));
		screenWidth = ScreenUtils.getScreenWidth(this);
		screenHeight= ScreenUtils.getScreenHeight(this);
		ImageLoader.getInstance().displayUri(this,photoUri,img_picture);
		FrameLayout.LayoutParams params =(FrameLayout.LayoutParams) img_picture.getLayoutParams();
		// Caps the height at 1.5 times the width: a width of 600 and a height of 1000 becomes a
		// height of 900.
		if(params.height>params.width*1.5)
		{
			params.height=(int) (params.width*1.5);
		}
		img_picture.setLayoutParams(params);
		ib_next.setOnClickListener(this);
		ib_cancle.setOnClickListener(this);
		img_picture.setOnTouchListener(touchListener);
		tagview.setOnTagListener(tagViewListener);

	}

	@Override
	public void onClick(View v) {
		Intent intent=new Intent();
		switch (v.getId()) {
		case R.id.ib_cancle:
			finish();
			break;
		case R.id.ib_next:
			picture.setTags(tags);
			intent.setClass(PictureTagActivity.this, PublishActivity.class);
			intent.putExtra("pictureForm", GsonProvider.getGson().toJson(picture));
			// Forwards an empty string when there is no Uri, so the receiver always gets a
			// non-null extra.
			intent.putExtra("photoUri",photoUri==null?"":photoUri.toString());
			intent.putExtra("TAG", tagName);
			startActivity(intent);
			finish();
			break;
		default:
			break;
		}
	}
	final void openTagEditor(ImageTagForm imageTagForm)
	{
		Intent intent=new Intent();
		// A null form opens nothing.
		if(imageTagForm!=null)
		{
			intent.putExtra("imageTagForm", GsonProvider.getGson().toJson(imageTagForm));
			intent.setClass(PictureTagActivity.this, ImageTagActivity.class);

			startActivityForResult(intent,1);
		}
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The result code is not checked here: a result counts only when it carries the
		// imageTagForm extra.
		if(requestCode==1)
		{
			if(data != null && data.getStringExtra("imageTagForm")!=null)
			{
				ImageTag tag=GsonProvider.getGson().fromJson(data.getStringExtra("imageTagForm"),ImageTag.class);
				tags.add(tag);
				tagview.createTagView(tag, imageHeight);
			}
		}else if(requestCode==2)
		{
			if(data != null && data.getStringExtra("imageTagForm")!=null)
			{
				// Removes the old view and the old tag before adding the edited one, so a tag
				// appears only once both on screen and in tags.
				if(tagView!=null)
				tagview.removeView(tagView);
				if(selectedTag!=null)
				tags.remove(selectedTag);
				ImageTag tag=GsonProvider.getGson().fromJson(data.getStringExtra("imageTagForm"),ImageTag.class);
				tags.add(tag);
				tagview.createTagView(tag, imageHeight);
			}				
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
}
