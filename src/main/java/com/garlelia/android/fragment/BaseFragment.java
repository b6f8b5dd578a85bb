/*
 * Base for fragments that build their view once and reuse it. onAttach calls createView and then
 * setupViews only while contentView is null, so a fragment attached again keeps its views and
 * their state. onCreateView then returns that cached view, detaching it from any old parent first.
 * replaceFragment swaps another fragment into a container and records the change on the back
 * stack.
 */
package com.garlelia.android.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A simple {@link Fragment} subclass.
 */
public abstract class BaseFragment extends Fragment {

    public FragmentTransaction transaction;

    public View contentView;

    public BaseFragment() {
    }

    /**
     * 初始化ContentView
     * @param inflater
     * @return
     */
    protected abstract View createView(LayoutInflater inflater);

    /**
     * 在ContentView创建后，初始化页面内容，比如List填充，点击事件处理等
     * @param context
     */
    protected abstract void setupViews(Context context);

    @Override
    public void onAttach(Context context) {
        // The views are built before super.onAttach returns, so a subclass that calls super first,
        // as DiscoverFragment does, can use them right afterwards.
        if (contentView == null) {
            contentView = createView(LayoutInflater.from(context));
            setupViews(context);
        }
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // contentView must already exist here. A parent left over from an earlier display has all
        // its children removed so the view can be attached again.
        ViewGroup parent = (ViewGroup) contentView.getParent();
        if (parent != null) {
            parent.removeAllViewsInLayout();
        }
        return contentView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    public void replaceFragment(int container, Fragment fragment, String tag) {
        transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(container, fragment);
        transaction.addToBackStack(tag);
        transaction.commit();
    }


    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
