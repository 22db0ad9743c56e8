/*
 * Base for fragments built from one layout. onCreateView inflates getLayoutResId, and
 * onViewCreated then calls initViews so that subclasses look up their views only after inflation.
 * triggerPendingAction routes to playSelectedVideo, and both do nothing unless a subclass
 * overrides them.
 */
package com.mivelio.shuigop.b;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * Fragment that inflates its layout and sets its views up once the view exists; a pending action
 * (a tapped item, say) is run through triggerPendingAction.
 */
public abstract class BaseFragment extends Fragment {

    protected abstract int getLayoutResId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This is false because the fragment manager adds the returned view to container itself.
        return inflater.inflate(getLayoutResId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    protected void initViews() {
    }

    protected void triggerPendingAction() {
        playSelectedVideo();
    }

    protected void playSelectedVideo() {
    }
}
