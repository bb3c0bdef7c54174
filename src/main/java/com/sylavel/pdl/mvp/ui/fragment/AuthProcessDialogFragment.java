/*
 * Shows the authorization steps as a borderless dialog in which eight drawables are paged
 * horizontally. onCreateView inflates the layout and sizes the ViewPager from the screen height.
 * onViewCreated then wires the close button, dims the background, builds one ImageView per
 * drawable into imageViews and attaches the inner adapter. The adapter pages over that shared
 * array, so it must be filled before the adapter is set.
 */
package com.sylavel.pdl.mvp.ui.fragment;

import android.app.DialogFragment;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.sylavel.lease.sancxinzu.R;

public class AuthProcessDialogFragment extends DialogFragment {

    /**
     * One view per entry of processImageIds, in the same order. The pager adds and removes these
     * same instances rather than creating new ones.
     */
    private ImageView[] imageViews;

    private int[] processImageIds = {
            R.drawable.auth_process1, R.drawable.auth_process2, R.drawable.auth_process3, R.drawable.auth_process4,
            R.drawable.auth_process5, R.drawable.auth_process6, R.drawable.auth_process7, R.drawable.auth_process8
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置为无边框的对话框样式
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.Fragment_Dialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dialog_yys_auth_process, container);
        int screenHeight = getResources().getDisplayMetrics().heightPixels;

        ViewPager viewPager = (ViewPager) view.findViewById(R.id.viewPager);
        ViewGroup.LayoutParams viewPagerLayoutParams = viewPager.getLayoutParams();
        // The height is 66% of the screen height and the width is that height divided by 0.165,
        // about four times as wide: a 1920-pixel screen gives a height of 1267 and a width near
        // 7680.
        viewPagerLayoutParams.width = (int) (screenHeight * 0.66 / 0.165);
        viewPagerLayoutParams.height = (int) (screenHeight * 0.66);
        viewPager.setLayoutParams(viewPagerLayoutParams);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupCloseButton(view);
        // Dimming needs the dialog window, which can be absent, so both are checked first.
        if (getDialog() != null && getDialog().getWindow() != null)
            getDialog().getWindow().setDimAmount(0.3f);

        // Rebuilt every time the view is created, so the pager always gets fresh views that have
        // no parent.
        imageViews = new ImageView[processImageIds.length];
        for (int i = 0; i < processImageIds.length; i++) {
            ImageView imageView = new ImageView(view.getContext());
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setImageResource(processImageIds[i]);
            imageViews[i] = imageView;
        }
        ViewPager viewPager = (ViewPager) view.findViewById(R.id.viewPager);
        viewPager.setAdapter(new AuthProcessPagerAdapter());

        view.findViewById(R.id.iv_close).setVisibility(View.VISIBLE);
    }

    private void setupCloseButton(View view) {
        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Each page object is the ImageView itself, so isViewFromObject can compare identities.
     * destroyItem must remove that exact view so it can be added again when the page comes back.
     */
    public class AuthProcessPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return imageViews.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(imageViews[ position ]);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(imageViews[ position ]);
            return imageViews[ position ];
        }
    }
}
