/*
 * Shows the pictures held by DataManager in a full-screen pager, starting at the page given by the
 * position extra, with an "n/total" page indicator. The page the user is on, tracked in
 * currentIndex by onPageSelected, decides which picture the download, share and copy-link actions
 * use. The adapter keeps each page view it creates in viewCache under its position, and the
 * activity finds the current image view through that cache. When isUri is set, pictures are local
 * content Uris loaded as files through Glide and no tags are drawn; otherwise they are remote URLs
 * loaded through ImageLoader.
 */
package com.garlelia.android.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garlelia.android.R;
import com.garlelia.android.data.DataManager;
import com.garlelia.android.util.ClipboardHelper;
import com.garlelia.android.util.ImageHelper;
import com.garlelia.android.util.ImageLoader;
import com.garlelia.android.util.ScreenUtils;
import com.garlelia.android.util.ShareDialogs;
import com.garlelia.android.util.ShareHelper;
import com.garlelia.android.util.ToastHelper;
import com.garlelia.android.util.UriUtils;
import com.garlelia.android.view.PictureFrameLayout;
import com.garlelia.android.view.ShareViewLayout;
import com.garlelia.model.Picture;
import com.garlelia.netapi.ApiConfig;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class PictureGalleryActivity extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener, ShareViewLayout.ShareTargetListener, UMShareListener {
	public static final String TAG = "PictureGalleryActivity";
	public static final String EXTRA_IS_URI = "is_uri";
	public static final String EXTRA_POSITION = "position";
	@Bind(R.id.photo_gallery_viewpager)
	ViewPager photoViewPager;
	@Bind(R.id.photo_gallery_back)
	ImageView backIcon;
	@Bind(R.id.photo_gallery_download)
	ImageView downloadIcon;
	@Bind(R.id.photo_gallery_tag)
	ImageView tagIcon;
	@Bind(R.id.photo_gallery_send)
	ImageView sendIcon;
	@Bind(R.id.photo_gallery_num)
	TextView numTextView;
	PhotoPagerAdapter adapter;
	List<Picture> pictures;
	boolean isUri = false;
	private int startPosition;
	private Dialog shareDialog;
	private int currentIndex = 0;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		pictures = DataManager.getInstance().getPictures();
		isUri = getIntent().getBooleanExtra(EXTRA_IS_URI, false);
		startPosition = getIntent().getIntExtra(EXTRA_POSITION, 0);
		// Without a picture list, no layout is set or bound, so no view field may be used after
		// this finish.
		if (pictures == null) {
			finish();
		} else {
			// hide the status bar
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
			setContentView(R.layout.photo_gallery_main);
			ButterKnife.bind(this);
			setupViews();
		}
	}

	private void setupViews() {
		backIcon.setOnClickListener(this);
		downloadIcon.setOnClickListener(this);
		tagIcon.setOnClickListener(this);
		sendIcon.setOnClickListener(this);
		adapter = new PhotoPagerAdapter(pictures, this);
		photoViewPager.setAdapter(adapter);
		photoViewPager.addOnPageChangeListener(this);
		photoViewPager.setCurrentItem(startPosition);
		updatePageIndicator(currentIndex);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.photo_gallery_back:
			finish();
			break;
		case R.id.photo_gallery_send:
			showShareDialog();
			break;
		case R.id.photo_gallery_download:
			downloadCurrentImage();
			break;
		case R.id.photo_gallery_tag:
			adapter.toggleTags();
			break;
		default:
			break;
		}
	}

	private void updatePageIndicator(int index) {
		if (pictures != null) {
			// The shown number is one-based, so index 0 of 5 pictures reads "1/5".
			numTextView.setText((index + 1) + "/" + pictures.size());
		}
	}

	private ImageView getCurrentImageView() {
		// pager children are not ordered by page position, so look the page up by position
		View page = adapter.viewCache.get(currentIndex);
		return page == null ? null : (ImageView) page.findViewById(R.id.img_picture);
	}
	
	private void downloadCurrentImage() {
		if (pictures == null || pictures.isEmpty()) {
			return;
		}
		ImageView imageView = getCurrentImageView();
		if (imageView != null) {
			// Pages and pictures share the same index, so currentIndex also picks the URL of the
			// shown picture.
			String urlString = pictures.get(currentIndex).getUrl();			
			// The download runs on its own thread, and the current image view is passed along with
			// the URL.
			Thread thread = new ImageDownloadThread(this, urlString, imageView);
			thread.start();
		}
	}
	
	private void showShareDialog() {
		shareDialog = ShareDialogs.showShareDialog(this, this, false);
	}
	
	private void dismissShareDialog() {
		if (shareDialog != null && shareDialog.isShowing()) {
			shareDialog.dismiss();
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		this.currentIndex = position;
		updatePageIndicator(position);
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Forwards the result to the Umeng share API so the share SDK receives results coming back
		// from the platform apps.
		UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	public void onShareTarget(int shareType) {
		// Type 6 copies the full link, baseUrl plus the picture URL, to the clipboard. Type 5
		// shares a snapshot of the shown image, and every other type shares the picture URL.
		if (shareType == 6) {
			ClipboardHelper.copyToClipboard(this, ApiConfig.baseUrl + pictures.get(currentIndex).getUrl());
			ToastHelper.showCustomToast(getString(R.string.share_copy_link_success));
		} else {
			if (shareType == 5) {
				ImageView imageView = getCurrentImageView();
				if (imageView != null) {
					imageView.setDrawingCacheEnabled(true);
					// The bitmap is copied because turning the drawing cache off right after this
					// destroys the cached bitmap.
					Bitmap bmp = imageView.getDrawingCache().copy(Bitmap.Config.ARGB_8888, false);
					imageView.setDrawingCacheEnabled(false);
					ShareHelper.shareBitmap(this, shareType, bmp, this);
				}
			} else {
				ShareHelper.shareUrl(this, shareType, pictures.get(currentIndex).getUrl(), this);
			}
		}
	}
	
	@Override
	public void onResult(SHARE_MEDIA platform) {
		dismissShareDialog();
	}
	
	@Override
	public void onError(SHARE_MEDIA platform, Throwable t) {
		dismissShareDialog();
		ToastHelper.showCustomToast(getString(R.string.share_failed));
	}
	
	@Override
	public void onCancel(SHARE_MEDIA platform) {

	}
	
	/**
	 * Creates one page per picture and caches each page view under its position, so the activity
	 * can find the current image and toggleTags can reach every page created so far.
	 */
	public class PhotoPagerAdapter extends PagerAdapter {
		List<Picture> pictures;
		Context context;
		int screenWidth;

		public PhotoPagerAdapter(List<Picture> pictures, Context context) {
			this.pictures = pictures;
			this.context = context;
			screenWidth = ScreenUtils.getScreenWidth(context);
		}
		
		@Override
		public int getCount() {
			return pictures == null ? 0 : pictures.size();
		}
		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// Detaches the view only if it is still a child of this container. Its cache entry
			// stays, so setTagsVisible still reaches pages that have been destroyed.
			View view = viewCache.get(position);
			if (view != null) {
				if (view.getParent() == container) {
					container.removeView(view);
				}
			}
		}
		
		private HashMap<Integer, View> viewCache = new HashMap<Integer, View>();
		
		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}
		
		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			Picture picture = pictures.get(position);
			// The layout is inflated without a parent and then added to the container below, as
			// PagerAdapter requires.
			FrameLayout view = (FrameLayout) LayoutInflater.from(context).inflate(R.layout.tag_image_layout, null,
					false);
			ImageView image = (ImageView) view.findViewById(R.id.img_picture);
			PictureFrameLayout pictureFrame = (PictureFrameLayout) view.findViewById(R.id.picture_tag_view);
			if (isUri) {
				Uri uri = Uri.parse(picture.getUrl());
				// Resolves the content Uri to a file path so that Glide can load the image from
				// the file.
				String path = UriUtils.getRealPath(PictureGalleryActivity.this, uri);
				File file = new File(path);
				com.bumptech.glide.Glide.with(PictureGalleryActivity.this).load(file).into(image);
			} else {
				ImageLoader.getInstance().displayUrl(GrassApplication.getAppContext(), picture.getUrl().trim(), R.drawable.default_img, R.drawable.default_img, image);
			}
			// Tags are drawn only on remote pictures and only while tagsVisible is true, so pages
			// created after tags are hidden come up without tags.
			if (tagsVisible && !isUri) {
				ImageHelper.showPictureFrame(pictureFrame, picture.getUrl(), picture.getTags(), image, screenWidth, true);
			}
			container.addView(view);
			// Overwrites any earlier view cached for this position, so lookups by currentIndex
			// return the newest page.
			viewCache.put(position, view);
			return view;
		}
		
		private boolean tagsVisible = true;
		
		/**
		 * Flips tagsVisible and applies the new state to every cached page. New pages follow the
		 * flag through instantiateItem.
		 */
		public void toggleTags() {
			if (tagsVisible) {
				tagsVisible = false;
				setTagsVisible(false);
			} else {
				tagsVisible = true;
				setTagsVisible(true);
			}
		}
		
		private void setTagsVisible(boolean visible) {
			// Pages whose layout has no tag frame are skipped.
			Iterator<View> iter = viewCache.values().iterator();
			int visibility = visible ? View.VISIBLE : View.GONE;
			while (iter.hasNext()) {
				PictureFrameLayout pictureFrame = (PictureFrameLayout) iter.next().findViewById(R.id.picture_tag_view);
				if (pictureFrame != null) {
					pictureFrame.setVisibility(visibility);
				}
			}
		}
	}

}
