/*
 * Shows a single image whose URL comes in the launching intent under EXTRA_URL. onCreate hides the
 * title bar, binds the views, and asks ImageLoader to show the URL with the default portrait
 * drawable as both placeholder and error image. It then attaches a SingleImageCloseClickListener
 * to the surrounding frame.
 */
package com.garlelia.android.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garlelia.android.R;
import com.garlelia.android.util.ImageLoader;

public class SingleImageActivity extends Activity
{
    public static final String EXTRA_URL = "URL";
    
    @Bind(R.id.single_image_layout)
    FrameLayout frameLayout;
    
    @Bind(R.id.single_image)
    ImageView imageView;
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.single_image_main);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        String url = intent.getStringExtra(EXTRA_URL);
        ImageLoader.getInstance().displayUrl(GrassApplication.getAppContext(),
            url,
            R.drawable.default_portrait,
            R.drawable.default_portrait,
            imageView);
        // The listener sits on the frame rather than the image view and is given this activity.
        frameLayout.setOnClickListener(new SingleImageCloseClickListener(this));
    }
    
}
