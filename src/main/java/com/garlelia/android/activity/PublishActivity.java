/*
 * Builds a new share from pictures, text, tags and a visibility setting. Each picture arrives as
 * two intent extras, a Picture JSON form and a photo URI, either at launch or through onNewIntent.
 * It is kept at the same index in the pictures and pictureUris lists and shown as a thumbnail
 * placed before the add button. Tags and visibility are edited in EditTagActivity and
 * SharePrivilegeActivity and read back in onActivityResult. Sending calls uploadImage(0); each
 * uploadImage call handles the picture at its index, and once the index reaches the picture count
 * it submits the share.
 */
package com.garlelia.android.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garlelia.android.R;
import com.garlelia.android.data.DataManager;
import com.garlelia.android.util.DialogHelper;
import com.garlelia.android.util.GsonProvider;
import com.garlelia.android.util.ImageLoader;
import com.garlelia.android.util.ToastHelper;
import com.garlelia.android.util.UriUtils;
import com.garlelia.android.view.TextTagLinearLayout;
import com.garlelia.model.Picture;
import com.garlelia.model.SharePrivilege;
import com.garlelia.netapi.ShareApi;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 发布分享：图片（带标签）、文字、标签、谁可以看。
 * 先逐张上传图片，全部成功后再提交分享。
 */
public class PublishActivity extends BaseActivity implements View.OnClickListener {

    /**
     * At this count the add-picture button is hidden; removing a picture shows it again.
     */
    private static final int MAX_PICTURES = 9;

    private static final int REQ_PRIVILEGE = 1;
    private static final int REQ_TAGS = 2;

    /**
     * SharePrivilegeActivity 的返回码
     */
    private static final int RESULT_PRIVILEGE = 3;

    final String logTag = "PublishActivity";

    ImageView img_common_back;
    TextView txt_common_title;
    TextView txt_common_add;
    EditText et_content;
    LinearLayout pictureLayout;
    View addPictureButton;
    TextTagLinearLayout view_wordwrap;
    TextView privilegeText;

    PopupWindow tagPopup;
    /**
     * Shows the loading dialog from when sending starts.
     */
    DialogHelper uploadHelper = new DialogHelper();
    Handler handler = new PublishResultHandler(this);

    /**
     * Parallel to pictureUris: the same index always refers to the same picture, kept in step by
     * addPicture and removeThumbnail.
     */
    List<Picture> pictures = new ArrayList<>();
    List<Uri> pictureUris = new ArrayList<>();
    SharePrivilege privilege = SharePrivilege.DEFAULT;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish);
        initViews();
        // The launch intent may carry a first picture; addPicture ignores intents without both
        // extras.
        addPicture(getIntent());
        String tag = getIntent().getStringExtra("TAG");
        if (!TextUtils.isEmpty(tag)) {
            addTag(tag);
        }
    }

    /**
     * 再次选图加标签后回到这里（singleTask），追加图片
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        addPicture(intent);
    }

    private void initViews() {
        img_common_back = (ImageView) findViewById(R.id.img_common_back);
        txt_common_title = (TextView) findViewById(R.id.txt_common_title);
        txt_common_add = (TextView) findViewById(R.id.txt_common_add);
        et_content = (EditText) findViewById(R.id.et_content);
        pictureLayout = (LinearLayout) findViewById(R.id.publish_picture_layout);
        addPictureButton = findViewById(R.id.publish_add_picture);
        view_wordwrap = (TextTagLinearLayout) findViewById(R.id.view_wordwrap);
        privilegeText = (TextView) findViewById(R.id.publish_privilege);

        txt_common_title.setText(R.string.publish_title);
        txt_common_add.setText(R.string.publish_send);
        txt_common_add.setVisibility(View.VISIBLE);
        // Sending is enabled at start and disabled by publish while the upload is running.
        txt_common_add.setEnabled(true);

        img_common_back.setOnClickListener(this);
        txt_common_add.setOnClickListener(this);
        addPictureButton.setOnClickListener(new PublishClickListener(this));
        findViewById(R.id.publish_add_tag).setOnClickListener(this);
        findViewById(R.id.publish_privilege_layout).setOnClickListener(this);
        view_wordwrap.setOnTagChangeListener(new TextTagListener(this));
        showPrivilege();
    }

    private void addPicture(Intent intent) {
        String form = intent.getStringExtra("pictureForm");
        String uriString = intent.getStringExtra("photoUri");
        // Both the Picture JSON and the URI are required; if either is missing the intent adds
        // nothing.
        if (TextUtils.isEmpty(form) || TextUtils.isEmpty(uriString)) {
            return;
        }
        Picture picture = GsonProvider.getGson().fromJson(form, Picture.class);
        Uri uri = Uri.parse(uriString);
        pictures.add(picture);
        pictureUris.add(uri);

        RelativeLayout thumbnail = (RelativeLayout) LayoutInflater.from(this)
                .inflate(R.layout.item_publish_picture, pictureLayout, false);
        ImageView image = (ImageView) thumbnail.findViewById(R.id.publish_picture_image);
        ImageLoader.getInstance().displayUri(this, uri, image);
        image.setOnClickListener(new PublishUriClickListener(this, uri));
        thumbnail.findViewById(R.id.publish_picture_delete)
                .setOnClickListener(new PublishPictureClickListener(this, thumbnail, uri, picture));
        // Inserting at the add button's index keeps the button last: with two thumbnails the
        // button sits at 2, the new thumbnail takes 2 and the button moves to 3.
        pictureLayout.addView(thumbnail, pictureLayout.indexOfChild(addPictureButton));
        updateAddButton();
    }

    private void updateAddButton() {
        addPictureButton.setVisibility(pictures.size() >= MAX_PICTURES ? View.GONE : View.VISIBLE);
    }

    /**
     * Removes the entries by equality from both lists so their indexes stay aligned, then shows
     * the add button again if the count drops below the limit.
     */
    final void removeThumbnail(RelativeLayout layout, Uri uri, Picture picture) {
        pictureLayout.removeView(layout);
        pictureUris.remove(uri);
        pictures.remove(picture);
        updateAddButton();
    }

    /**
     * 再加一张图片
     */
    final void openDialogActivity() {
        Intent intent = new Intent(this, DialogActivity.class);
        startActivity(intent);
    }

    /**
     * 大图查看已选的图片
     */
    final void openGallery(Uri uri) {
        // The gallery gets plain Picture objects holding only the URI strings, passed through
        // DataManager; the start position is the tapped URI's index, or -1 if it is not in the
        // list.
        List<Picture> gallery = new ArrayList<>();
        for (Uri pictureUri : pictureUris) {
            Picture picture = new Picture();
            picture.setUrl(pictureUri.toString());
            gallery.add(picture);
        }
        DataManager.getInstance().setPictures(gallery);
        Intent intent = new Intent(this, PictureGalleryActivity.class);
        intent.putExtra(PictureGalleryActivity.EXTRA_IS_URI, true);
        intent.putExtra(PictureGalleryActivity.EXTRA_POSITION, pictureUris.indexOf(uri));
        startActivity(intent);
    }

    private void addTag(String tag) {
        // The layout may return null, in which case no tag view exists and no click listener is
        // set.
        TextView tagView = view_wordwrap.addTag(tag);
        if (tagView != null) {
            tagView.setOnClickListener(new PublishTextClickListener(this, tag));
        }
    }

    /**
     * 点击标签：弹出删除按钮
     */
    final void removeTag(View tagView, String text) {
        View content = LayoutInflater.from(this).inflate(R.layout.popup_delete, null);
        content.findViewById(R.id.popup_delete_button).setOnClickListener(new RemoveViewClickListener(this, tagView));
        // The popup is focusable, and the transparent background lets the outside-touch setting
        // close it.
        tagPopup = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        tagPopup.setBackgroundDrawable(new ColorDrawable(0));
        tagPopup.setOutsideTouchable(true);
        tagPopup.showAsDropDown(tagView);
    }

    private void showPrivilege() {
        String[] labels = getResources().getStringArray(R.array.personal_privacy_items);
        // The label array is indexed by enum ordinal, so its order must match SharePrivilege's
        // declaration order.
        privilegeText.setText(labels[privilege.ordinal()]);
    }

    private void publish() {
        // A share needs at least one picture or text that is not blank.
        if (pictures.isEmpty() && et_content.getText().toString().trim().isEmpty()) {
            ToastHelper.showCustomToast(getString(R.string.publish_picture_empty));
            return;
        }
        // Disabled before the first upload so repeated taps cannot start a second chain.
        txt_common_add.setEnabled(false);
        uploadHelper.showLoading(this);
        uploadImage(0);
    }

    /**
     * 上传第index张图片；全部上传后提交分享
     */
    final void uploadImage(int index) {
        if (index < pictures.size()) {
            // A URI with no file path stops the chain and posts message 12 to the handler instead
            // of uploading.
            String path = UriUtils.getRealPath(this, pictureUris.get(index));
            if (path == null) {
                handler.sendEmptyMessage(12);
                return;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Bounds-only decoding reads the image size without loading its pixels; the width and
            // height are sent with the upload.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            ShareApi.uploadPicture(path, new File(path).getName(), options.outWidth, options.outHeight,
                    new UploadImageCallback(this, index));
        } else {
            // Tags go to the server as a JSON array of the layout's current tag texts.
            String tags = GsonProvider.getGson().toJson(view_wordwrap.getTags());
            ShareApi.addShare(et_content.getText().toString(), privilege, pictures, tags, new AddShareCallback(this));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_common_back:
                finish();
                break;
            case R.id.txt_common_add:
                publish();
                break;
            case R.id.publish_add_tag:
                Intent tagIntent = new Intent(this, EditTagActivity.class);
                // The current tags go to the editor as a copy; its result replaces them all.
                tagIntent.putStringArrayListExtra("tags", new ArrayList<>(view_wordwrap.getTags()));
                startActivityForResult(tagIntent, REQ_TAGS);
                break;
            case R.id.publish_privilege_layout:
                Intent privilegeIntent = new Intent(this, SharePrivilegeActivity.class);
                // The privilege travels by enum name; the returned name is parsed with valueOf,
                // which throws for a name that is not a constant.
                privilegeIntent.putExtra("sharePrivilege", privilege.toString());
                startActivityForResult(privilegeIntent, REQ_PRIVILEGE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Backing out of either screen without result data changes nothing.
        if (data == null) {
            return;
        }
        if (requestCode == REQ_PRIVILEGE && resultCode == RESULT_PRIVILEGE) {
            String key = data.getStringExtra("sharePrivilege");
            if (key != null) {
                privilege = SharePrivilege.valueOf(key);
                showPrivilege();
            }
        } else if (requestCode == REQ_TAGS && resultCode == RESULT_OK) {
            List<String> tags = data.getStringArrayListExtra("tags");
            // All tag views are cleared and rebuilt in the returned order; a null list leaves no
            // tags.
            view_wordwrap.removeAllViews();
            if (tags != null) {
                for (String tag : tags) {
                    addTag(tag);
                }
            }
        }
    }
}
