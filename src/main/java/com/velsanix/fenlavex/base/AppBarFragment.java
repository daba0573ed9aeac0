/*
 * Provides a top bar fragment inflated from common_app_bar, with a back image, title, left text,
 * right button, right image and right layout. attach finds the bar in the activity's
 * layout_actionbar container or adds a new one there. The views are bound only in onCreateView, so
 * callers register an AppBarCallback and configure the bar when onAppBarCreated fires. Builder
 * setters only record values in an AppBarConfig; nothing reaches the views until apply fills
 * defaults, sets each view and finally sets every visibility. showMessageFragment puts a
 * MessageShowFragment into the bar's message_fragment container.
 */
package com.velsanix.fenlavex.base;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velsanix.fenlavex.R;

/**
 * 用来继承可以修改ActionBar的基本的Fragment.
 */
public class AppBarFragment extends Fragment {
    /**
     * Root of the inflated bar; the bound fields below are valid only after onCreateView has run.
     */
    View rootView;
    @BindView(R.id.back_img)
    ImageView mBackImg;
    @BindView(R.id.fab)
    TextView mTitleTv;
    @BindView(R.id.left_tv)
    TextView mLeftTv;
    @BindView(R.id.right_btn)
    Button mRBtn;
    @BindView(R.id.app_bar)
    RelativeLayout mLayout;
    @BindView(R.id.right_img)
    ImageView mRImg;
    @BindView(R.id.right_rl)
    RelativeLayout mRlayout;
    @BindView(R.id.right_rl_icon)
    ImageView mRlayoutImg;
    @BindView(R.id.right_rl_tv)
    TextView mRlayoutTv;
    @BindView(R.id.message_fragment)
    FrameLayout message_fragment;

    /**
     * Called once the views are bound, which is the earliest point where apply can touch them.
     */
    private AppBarCallback callback;
    /**
     * Created lazily and kept, so repeated getBuilder calls share one config and settings add up.
     */
    private Builder builder;

    public Builder getBuilder() {
        if (builder == null) {
            // Uses getActivity, so this needs the fragment attached; apply later reads resources
            // from this context.
            builder = new Builder(getActivity());
        }
        return builder;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.common_app_bar, container, false);
        // Binding fills the @BindView fields first, so an apply made inside the callback finds the
        // views set.
        ButterKnife.bind(this, rootView);
        if (callback != null) {
            callback.onAppBarCreated(this);
        }

        return rootView;
    }

    /**
     * 控制View的可见性
     */
    void setViewVisible(View view, boolean isShow) {
        // Hidden views use GONE, so they give up their space in the bar.
        if (isShow) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * The activity's app bar in layout_actionbar: the one restored on recreation, else a new one
     * added there.
     */
    public static AppBarFragment attach(FragmentActivity activity) {
        // After recreation the fragment manager has already restored the bar into this container;
        // reusing it keeps a second bar from being added on top.
        Fragment restored = activity.getSupportFragmentManager().findFragmentById(R.id.layout_actionbar);
        if (restored instanceof AppBarFragment) {
            return (AppBarFragment) restored;
        }
        AppBarFragment appBar = new AppBarFragment();
        // commit runs the transaction later, so the returned fragment has no views yet; configure
        // it through setCallback.
        activity.getSupportFragmentManager().beginTransaction().add(R.id.layout_actionbar, appBar).commit();
        return appBar;
    }

    public void setCallback(AppBarCallback callback) {
        this.callback = callback;
    }

    public void showMessageFragment(boolean isLogged) {
        // Adds nothing when the user is not logged in; each call with true adds a new
        // MessageShowFragment.
        if (isLogged) {
            Fragment messageShowFragment = new MessageShowFragment();
            // The message_fragment container is inside this fragment's own layout, so onCreateView
            // must already have run.
            getActivity().getSupportFragmentManager().beginTransaction().add(R.id.message_fragment, messageShowFragment).commit();
        }
    }

    /**
     * Implemented by the host to configure the bar once its views are bound.
     */
    public interface AppBarCallback {
        void onAppBarCreated(AppBarFragment fragment);
    }

    /**
     * An inner class, so config can reach the enclosing fragment's bound views. Each setter stores
     * one value and returns this for chaining.
     */
    public class Builder {
        private final AppBarConfig config;

        public Builder(Context context) {
            this.config = new AppBarConfig(context);
        }

        /**
         * With defaultStyle on, a null background is replaced by app_color during apply.
         */
        public Builder setBackground(Drawable background) {
            config.background = background;
            return this;
        }

        /**
         * is show the backImg
         */
        public Builder setBackVisible(boolean show) {
            // backVisible starts false, so the back image stays hidden unless this is set to true.
            config.backVisible = show;
            return this;
        }

        /**
         * the back image
         */
        public Builder setBackImage(Drawable drawable) {
            config.backImage = drawable;
            return this;
        }

        /**
         * If left null, apply gives the back image a listener that finishes the host activity.
         */
        public Builder setBackClickListener(View.OnClickListener onClickListener) {
            config.backClickListener = onClickListener;
            return this;
        }

        /**
         * The title is shown unless this sets it to false.
         */
        public Builder setTitleVisible(boolean titleVisible) {
            config.titleVisible = titleVisible;
            return this;
        }

        public Builder setTitle(String title) {
            config.title = title;
            return this;
        }

        /**
         * With defaultStyle on, a null title color becomes white.
         */
        public Builder setTitleColor(ColorStateList color) {
            config.titleColor = color;
            return this;
        }

        /**
         * Applied as fake bold on the title's paint; false turns it off on the next apply.
         */
        public Builder setTitleBold(boolean bold) {
            config.titleBold = bold;
            return this;
        }

        /**
         * The app's look for what is not set: app_color background, white title and right text,
         * the white back arrow.
         */
        public Builder setDefaultStyle(boolean defaultStyle) {
            config.defaultStyle = defaultStyle;
            return this;
        }

        /**
         * A thin line along the bottom of the bar.
         */
        public Builder setDividerVisible(boolean dividerVisible) {
            // Each apply made with this on adds one more divider view.
            config.dividerVisible = dividerVisible;
            return this;
        }

        /**
         * show the right Btn
         */
        public Builder setRightBtnVisible(boolean rightBtnVisible) {
            // rightBtnVisible starts false, so the right button stays hidden unless this or
            // setRightText turns it on.
            config.rightBtnVisible = rightBtnVisible;
            return this;
        }

        /**
         * set the rightButton background
         */
        public Builder setRightBtnBackground(Drawable background) {
            config.rightBtnBackground = background;
            return this;
        }

        /**
         * set the right btn text
         */
        public Builder setRightBtnText(String rigthBtnText) {
            config.rightBtnText = rigthBtnText;
            return this;
        }

        /**
         * Shows the right button with this text.
         */
        public Builder setRightText(String rightText) {
            // Unlike setRightBtnText, this also turns the button on, so one call both fills and
            // shows it.
            config.rightBtnText = rightText;
            config.rightBtnVisible = true;
            return this;
        }

        public Builder setRightBtnTextColor(ColorStateList colorStateList) {
            config.rightBtnTextColor = colorStateList;
            return this;
        }

        public Builder setRightBtnClickListener(View.OnClickListener onClickListener) {
            config.rightBtnClickListener = onClickListener;
            return this;
        }

        /**
         * show the right image
         */
        public Builder setRightImgVisible(boolean show) {
            // rightImgVisible starts false, so the right image stays hidden unless set.
            config.rightImgVisible = show;
            return this;
        }

        public Builder setRightImgClickListener(View.OnClickListener onClickListener) {
            config.rightImgClickListener = onClickListener;
            return this;
        }

        public Builder setRightImage(Drawable imageId) {
            config.rightImage = imageId;
            return this;
        }

        /**
         * 应用包括: initial img tv rl img rl text click
         */
        public Builder apply() {
            // Call this last and only after the views are bound; setters used afterwards take
            // effect only on another apply.
            config.apply();
            return this;
        }
    }

    /**
     * Holds every bar option. Null or empty values leave their view as it is, but every visibility
     * flag is applied on each apply. An unset flag therefore hides its view, except titleVisible,
     * which starts true.
     */
    public class AppBarConfig {
        public Context context;
        public Drawable background;
        public Drawable backImage;
        public Drawable rightBtnBackground;
        public Drawable rightImage;
        public Drawable rightLayoutImage;
        public View.OnClickListener rightImgClickListener;
        public View.OnClickListener rightBtnClickListener;
        public ColorStateList rightBtnTextColor;
        public View.OnClickListener rightLayoutClickListener;
        public View.OnClickListener backClickListener;
        public View.OnClickListener leftClickListener;
        public View.OnClickListener titleClickListener;
        public String rightBtnText;
        public String rightLayoutText;
        public String title;
        public String leftText;
        public ColorStateList titleColor;
        public boolean backVisible; // if show the backImage
        public boolean titleVisible = true; // if show the title
        public boolean leftVisible; // if show the leftTv
        public boolean rightImgVisible; // if show the rightImg
        public boolean rightBtnVisible; // if show the rightBtn
        public boolean rightLayoutImgVisible;
        public boolean rightLayoutVisible;
        public boolean rightLayoutTvVisible;
        public boolean titleBold;
        public boolean defaultStyle;
        public boolean dividerVisible;

        public AppBarConfig(Context context) {
            this.context = context;
        }

        public void apply() {
            // Defaults fill only values that are still null, so explicit setters win whatever
            // order they were called in.
            if (defaultStyle) {
                // A color resource read as a drawable fills the bar with that color.
                if (background == null) background = context.getResources().getDrawable(R.color.app_color);
                if (backImage == null) backImage = context.getResources().getDrawable(R.mipmap.icon_back_nor);
                if (titleColor == null) titleColor = context.getResources().getColorStateList(R.color.white);
                if (rightBtnTextColor == null) rightBtnTextColor = context.getResources().getColorStateList(R.color.white);
            }
            mTitleTv.getPaint().setFakeBoldText(titleBold);
            if (dividerVisible) {
                View divider = new View(context);
                // An ARGB value: black with alpha 0x1f, about 12% opaque. It sits in a 1 px strip
                // aligned to the bar's bottom edge.
                divider.setBackgroundColor(0x1f000000);
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
                lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                mLayout.addView(divider, lp);
            }
            // set the background
            if (background != null) {
                // setBackground exists from API 16 on; older versions use setBackgroundDrawable.
                if (Build.VERSION.SDK_INT >= 16) {
                    mLayout.setBackground(background);
                } else {
                    mLayout.setBackgroundDrawable(background);
                }
            }
            if (title != null) {
                mTitleTv.setText(title);
            }
            // backImg
            if (backImage != null) {
                mBackImg.setImageDrawable(backImage);
            }
            // Without a listener, the back image finishes the host activity.
            if (backClickListener != null) {
                mBackImg.setOnClickListener(backClickListener);
            } else {
                mBackImg.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        getActivity().finish();
                    }
                });
            }
            // leftTv
            if (!TextUtils.isEmpty(leftText)) {
                mLeftTv.setText(leftText);
            }
            if (leftClickListener != null) {
                mLeftTv.setOnClickListener(leftClickListener);
            }
            // titleTv
            if (!TextUtils.isEmpty(title)) {
                mTitleTv.setText(title);
            }
            if (titleColor != null) {
                mTitleTv.setTextColor(titleColor);
            }
            if (titleClickListener != null) {
                mTitleTv.setOnClickListener(titleClickListener);
            }
            // rightBtn
            if (!TextUtils.isEmpty(rightBtnText)) {
                mRBtn.setText(rightBtnText);
            }
            if (rightBtnBackground != null) {
                if (Build.VERSION.SDK_INT >= 16) {
                    mRBtn.setBackground(rightBtnBackground);
                } else {
                    mRBtn.setBackgroundDrawable(rightBtnBackground);
                }
            }
            if (rightBtnClickListener != null) {
                mRBtn.setOnClickListener(rightBtnClickListener);
            }
            if (rightBtnTextColor != null) {
                mRBtn.setTextColor(rightBtnTextColor);
            }
            // rightImage
            if (rightImage != null) {
                mRImg.setImageDrawable(rightImage);
            }
            if (rightImgClickListener != null) {
                mRImg.setOnClickListener(rightImgClickListener);
            }
            // rightLayout
            if (rightLayoutImage != null) {
                mRlayoutImg.setImageDrawable(rightLayoutImage);
            }
            if (!TextUtils.isEmpty(rightLayoutText)) {
                mRlayoutTv.setText(rightLayoutText);
            }
            if (rightLayoutClickListener != null) {
                mRlayout.setOnClickListener(rightLayoutClickListener);
            }
            // visible
            setViewVisible(mBackImg, backVisible);
            setViewVisible(mLeftTv, leftVisible);
            setViewVisible(mTitleTv, titleVisible);
            setViewVisible(mRBtn, rightBtnVisible);
            setViewVisible(mRlayout, rightLayoutVisible);
            setViewVisible(mRlayoutImg, rightLayoutImgVisible);
            setViewVisible(mRlayoutTv, rightLayoutTvVisible);
            setViewVisible(mRImg, rightImgVisible);
        }
    }
}
