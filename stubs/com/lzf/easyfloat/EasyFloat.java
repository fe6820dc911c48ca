/**
 * Replacement (stubs/) for the EasyFloat library, which no registry here serves: adds a draggable
 * view over an activity's content, at most one per tag, and reports to OnFloatCallbacks.
 */
package com.lzf.easyfloat;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lzf.easyfloat.enums.ShowPattern;
import com.lzf.easyfloat.enums.SidePattern;
import com.lzf.easyfloat.interfaces.OnFloatCallbacks;
import com.lzf.easyfloat.interfaces.OnInvokeView;

/**
 * Unlike the EasyFloat library, this stub has no static dismiss or hide calls, so nothing here
 * ever calls OnFloatCallbacks.hide or dismiss.
 */
public final class EasyFloat {

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public static final class Builder {

        private final Activity mActivity;
        private int mLayoutId;
        private OnInvokeView mInvokeView;
        private SidePattern mSidePattern = SidePattern.DEFAULT;
        private String mTag;
        private boolean mDragEnable = true;
        private int mGravity = Gravity.START | Gravity.TOP;
        private boolean mWidthMatchParent;
        private boolean mHeightMatchParent;
        private OnFloatCallbacks mCallbacks;

        private Builder(Activity activity) {
            mActivity = activity;
        }

        public Builder setLayout(int layoutId, OnInvokeView invokeView) {
            mLayoutId = layoutId;
            mInvokeView = invokeView;
            return this;
        }

        /**
         * 只支持 CURRENT_ACTIVITY，浮窗总是加在当前 Activity 上
         */
        public Builder setShowPattern(ShowPattern showPattern) {
            return this;
        }

        public Builder setSidePattern(SidePattern sidePattern) {
            mSidePattern = sidePattern;
            return this;
        }

        /**
         * 同一个 Activity 上同一 tag 只显示一个浮窗
         */
        public Builder setTag(String tag) {
            mTag = tag;
            return this;
        }

        public Builder setDragEnable(boolean dragEnable) {
            mDragEnable = dragEnable;
            return this;
        }

        /**
         * 浮窗在 Activity 内，不需要为输入框做处理，所以忽略
         */
        public Builder hasEditText(boolean hasEditText) {
            return this;
        }

        public Builder setGravity(int gravity) {
            mGravity = gravity;
            return this;
        }

        public Builder setMatchParent(boolean widthMatchParent, boolean heightMatchParent) {
            mWidthMatchParent = widthMatchParent;
            mHeightMatchParent = heightMatchParent;
            return this;
        }

        public Builder registerCallbacks(OnFloatCallbacks callbacks) {
            mCallbacks = callbacks;
            return this;
        }

        public void show() {
            FrameLayout content = mActivity.findViewById(android.R.id.content);
            if (content.findViewWithTag(mTag) != null) {
                if (mCallbacks != null) {
                    mCallbacks.createdResult(false, "A float with tag " + mTag + " is already shown", null);
                }
                return;
            }
            View view = LayoutInflater.from(mActivity).inflate(mLayoutId, content, false);
            if (mInvokeView != null) {
                mInvokeView.invoke(view);
            }
            // The tag is set after invoke, so the float can always be found by it.
            view.setTag(mTag);
            if (mDragEnable) {
                view.setOnTouchListener(new DragListener());
            }
            content.addView(view, new FrameLayout.LayoutParams(
                    mWidthMatchParent ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT,
                    mHeightMatchParent ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT,
                    mGravity));
            if (mCallbacks != null) {
                mCallbacks.createdResult(true, null, view);
                mCallbacks.show(view);
            }
        }

        private final class DragListener implements View.OnTouchListener {

            private float mLastX;
            private float mLastY;
            private boolean mMoved;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (mCallbacks != null) {
                    mCallbacks.touchEvent(v, event);
                }
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        mLastX = event.getRawX();
                        mLastY = event.getRawY();
                        mMoved = false;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        v.setTranslationX(v.getTranslationX() + event.getRawX() - mLastX);
                        v.setTranslationY(v.getTranslationY() + event.getRawY() - mLastY);
                        mLastX = event.getRawX();
                        mLastY = event.getRawY();
                        mMoved = true;
                        if (mCallbacks != null) {
                            mCallbacks.drag(v, event);
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        if (mMoved) {
                            // In the library RESULT_SIDE moves the float to the nearest of all
                            // four edges, but this stub moves it only to the left or right edge.
                            if (mSidePattern == SidePattern.RESULT_SIDE) {
                                snapToSide(v);
                            }
                            if (mCallbacks != null) {
                                mCallbacks.dragEnd(v);
                            }
                        }
                        break;
                    default:
                        break;
                }
                return true;
            }

            /**
             * 贴到较近的一边：中心在父布局中线左侧贴左边，否则贴右边
             */
            private void snapToSide(View v) {
                int parentWidth = ((View) v.getParent()).getWidth();
                float centerX = v.getLeft() + v.getTranslationX() + v.getWidth() / 2f;
                if (centerX < parentWidth / 2f) {
                    v.setTranslationX(-v.getLeft());
                } else {
                    v.setTranslationX(parentWidth - v.getWidth() - v.getLeft());
                }
            }
        }
    }
}
