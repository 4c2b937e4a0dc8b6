/*
 * Wraps the first child of the inflated layout with a header text above it and a footer text below
 * it, and moves all three together by one offset, mSpinner, through translationY. A pull is
 * detected in onInterceptTouchEvent: once a mostly vertical move passes the touch slop toward an
 * end the content cannot scroll past, the layout takes the gesture. It then maps finger distance
 * to offset and updates mState and the indicator text. Releasing past the header height animates
 * to a held position and calls the listener. The caller must then call finishRefresh or
 * finishLoadmore, because no pull or auto action starts until the state is back to None.
 */
package com.yx.edinershop.view.smartrefresh;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.yx.edinershop.view.smartrefresh.api.RefreshKernel;
import com.yx.edinershop.view.smartrefresh.api.RefreshLayout;
import com.yx.edinershop.view.smartrefresh.constant.RefreshState;
import com.yx.edinershop.view.smartrefresh.listener.OnRefreshListener;
import com.yx.edinershop.view.smartrefresh.listener.OnRefreshLoadmoreListener;

/**
 * 下拉刷新、上拉加载布局。包住一个内容视图（通常是列表）：列表在顶部时下拉超过头部高度再松手，
 * 调用刷新监听；列表到底时上拉超过尾部高度再松手，调用加载更多监听。finishRefresh / finishLoadmore
 * 把内容收回。
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout, RefreshKernel {

    /** 手指移动距离与内容移动距离之比 */
    private static final float DRAG_RATE = 0.5f;

    /**
     * 60 dp, used as the header and footer height and as the pull distance that arms a release; at
     * density 3 it is 180 px.
     */
    private final int mHeaderHeight;
    private final int mTouchSlop;
    private final TextView mHeaderView;
    private final TextView mFooterView;
    private View mContentView;

    private boolean mEnableRefresh = true;
    private boolean mEnableLoadmore = true;
    private boolean mEnableAutoLoadmore = false;
    private boolean mLoadmoreFinished = false;
    private OnRefreshListener mRefreshListener;
    private OnRefreshLoadmoreListener mLoadmoreListener;

    private RefreshState mState = RefreshState.None;
    /**
     * Current offset of content, header and footer: positive shows the header, negative the
     * footer, and 0 is at rest.
     */
    private int mSpinner;
    private float mDownX;
    /**
     * Shifted by the touch slop when a drag starts, so drag distance is measured from that point.
     */
    private float mDownY;
    private boolean mDragging;
    /**
     * Fixed when the drag starts; onDrag clamps the offset to that side, so pulling back past the
     * start never reveals the other indicator.
     */
    private boolean mPullingDown;
    private ValueAnimator mAnimator;

    private final ViewTreeObserver.OnScrollChangedListener mScrollChangedListener = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            // 自动加载：内容被滚到底部时直接开始加载
            if (mEnableAutoLoadmore && mSpinner == 0 && canLoadmore() && canScroll(mContentView, -1)) {
                startLoadmore();
            }
        }
    };

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mHeaderHeight = (int) (60 * getResources().getDisplayMetrics().density);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mHeaderView = createIndicator(context);
        mFooterView = createIndicator(context);
    }

    private TextView createIndicator(Context context) {
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.parseColor("#666666"));
        textView.setTextSize(14);
        return textView;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The content must be the first child in the layout; the indicators are appended after it.
        mContentView = getChildAt(0);
        addView(mHeaderView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mHeaderHeight));
        addView(mFooterView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mHeaderHeight));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // 头部在内容上方、尾部在内容下方，随内容一起平移进入视野
        int width = right - left;
        int height = bottom - top;
        // super.onLayout first places the indicators as ordinary FrameLayout children; here they
        // are moved to sit just outside the padded area, one above it and one below it.
        mHeaderView.layout(getPaddingLeft(), getPaddingTop() - mHeaderHeight, width - getPaddingRight(), getPaddingTop());
        mFooterView.layout(getPaddingLeft(), height - getPaddingBottom(), width - getPaddingRight(), height - getPaddingBottom() + mHeaderHeight);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(mScrollChangedListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(mScrollChangedListener);
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Down is recorded here because a child usually consumes it, so onTouchEvent may
                // never see it.
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                startDragIfNeeded(ev);
                break;
        }
        // Once this returns true, the child gets ACTION_CANCEL and the rest of the gesture goes to
        // onTouchEvent.
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDragging = false;
                // Reached when no child took the down; returning true keeps the move and up events
                // coming.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && !startDragIfNeeded(ev)) {
                    return true;
                }
                // The offset is taken from the slop-adjusted start point rather than the last
                // move, so the position stays absolute within the gesture.
                onDrag(ev.getY() - mDownY);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A tap, or a gesture that never became a drag, releases nothing.
                if (mDragging) {
                    mDragging = false;
                    onRelease();
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * Starts a drag when the finger moved mostly vertically past the touch slop, towards a side
     * the content can no longer scroll to.
     */
    private boolean startDragIfNeeded(MotionEvent ev) {
        float dx = ev.getX() - mDownX;
        float dy = ev.getY() - mDownY;
        // While the move is small or more horizontal than vertical, it stays a child gesture and
        // is checked again on the next move.
        if (mDragging || Math.abs(dy) <= mTouchSlop || Math.abs(dy) <= Math.abs(dx)) {
            return mDragging;
        }
        // With a 16 px slop, dy 30 and dx 10 start a pull-down if refresh is possible; the start
        // then moves 16 px down, so the first offset is (30 - 16) * 0.5 = 7.
        if ((dy > 0 && canRefresh()) || (dy < 0 && canLoadmore())) {
            mDragging = true;
            mPullingDown = dy > 0;
            // 从越过 slop 的位置开始计算，内容不会突然跳一下
            mDownY += dy > 0 ? mTouchSlop : -mTouchSlop;
        }
        return mDragging;
    }

    private void onDrag(float dy) {
        // With a 180 px header, a finger 400 px below the start gives 200, which is past the
        // header height, so the state becomes ReleaseToRefresh.
        int spinner = (int) (dy * DRAG_RATE);
        if (mPullingDown) {
            spinner = Math.max(spinner, 0);
            setState(spinner >= mHeaderHeight ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
        } else {
            spinner = Math.min(spinner, 0);
            setState(-spinner >= mHeaderHeight ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
        }
        moveSpinner(spinner);
    }

    private void onRelease() {
        if (mState == RefreshState.ReleaseToRefresh) {
            startRefresh();
        } else if (mState == RefreshState.ReleaseToLoad) {
            startLoadmore();
        } else {
            // When released before the threshold, or in any other state, the content springs back
            // to 0.
            setState(RefreshState.None);
            animSpinner(0);
        }
    }

    /**
     * These direction checks ignore state and scroll position; autoRefresh relies on that.
     */
    private boolean canRefreshDirection() {
        return mEnableRefresh && mRefreshListener != null;
    }

    private boolean canLoadmoreDirection() {
        return mEnableLoadmore && !mLoadmoreFinished && mLoadmoreListener != null;
    }

    /**
     * A pull-down can start only from rest, and only when the content is already at its top.
     */
    private boolean canRefresh() {
        return mState == RefreshState.None && canRefreshDirection() && !canScroll(mContentView, -1);
    }

    private boolean canLoadmore() {
        return mState == RefreshState.None && canLoadmoreDirection() && !canScroll(mContentView, 1);
    }

    /**
     * Whether the content, or a visible scrolling view inside it, can still scroll vertically in
     * the given direction (-1 up, 1 down).
     */
    private static boolean canScroll(View view, int direction) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view.canScrollVertically(direction)) {
            return true;
        }
        // Recursion covers content wrapped in other layouts, such as a list inside a frame; one
        // scrollable visible descendant is enough.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canScroll(group.getChildAt(i), direction)) {
                    return true;
                }
            }
        }
        return false;
    }

    private void startRefresh() {
        // State and animation come before the listener, so a listener that calls finishRefresh at
        // once finds Refreshing and sends the content back.
        setState(RefreshState.Refreshing);
        animSpinner(mHeaderHeight);
        mRefreshListener.onRefresh(this);
    }

    private void startLoadmore() {
        setState(RefreshState.Loading);
        animSpinner(-mHeaderHeight);
        mLoadmoreListener.onLoadmore(this);
    }

    private void setState(RefreshState state) {
        mState = state;
        switch (state) {
            case PullDownToRefresh:
                mHeaderView.setText("下拉刷新");
                break;
            case ReleaseToRefresh:
                mHeaderView.setText("释放立即刷新");
                break;
            case Refreshing:
                mHeaderView.setText("正在刷新...");
                break;
            case PullUpToLoad:
                mFooterView.setText("上拉加载更多");
                break;
            case ReleaseToLoad:
                mFooterView.setText("释放立即加载");
                break;
            case Loading:
                mFooterView.setText("正在加载...");
                break;
            default:
                break;
        }
    }

    private void animSpinner(int target) {
        // Only one animation may drive mSpinner; the new one starts from wherever the old one
        // stopped.
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofInt(mSpinner, target);
        mAnimator.setDuration(250);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveSpinner((Integer) animation.getAnimatedValue());
            }
        });
        mAnimator.start();
    }

    @Override
    public void moveSpinner(int spinner) {
        mSpinner = spinner;
        // The header ends at the top padding edge, so an offset of mHeaderHeight brings it fully
        // into view; the footer mirrors this below.
        mContentView.setTranslationY(spinner);
        mHeaderView.setTranslationY(spinner);
        mFooterView.setTranslationY(spinner);
    }

    @Override
    public void setEnableRefresh(boolean enable) {
        mEnableRefresh = enable;
    }

    @Override
    public void setEnableLoadmore(boolean enable) {
        mEnableLoadmore = enable;
    }

    @Override
    public void setEnableAutoLoadmore(boolean enable) {
        mEnableAutoLoadmore = enable;
    }

    @Override
    public void setLoadmoreFinished(boolean finished) {
        mLoadmoreFinished = finished;
    }

    @Override
    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    @Override
    public void setOnRefreshLoadmoreListener(OnRefreshLoadmoreListener listener) {
        // One object serves both directions and replaces any listener set earlier with
        // setOnRefreshListener.
        mRefreshListener = listener;
        mLoadmoreListener = listener;
    }

    /**
     * Posted, so a listener set later in the same setup still receives this refresh.
     */
    @Override
    public void autoRefresh() {
        post(new Runnable() {
            @Override
            public void run() {
                // Checked when the post runs; unlike a pull, the content's scroll position is not
                // checked.
                if (mState == RefreshState.None && canRefreshDirection()) {
                    startRefresh();
                }
            }
        });
    }

    @Override
    public void finishRefresh() {
        // Ignored unless the layout is refreshing, so a duplicate or late call does nothing.
        if (mState == RefreshState.Refreshing) {
            setState(RefreshState.None);
            animSpinner(0);
        }
    }

    @Override
    public void finishLoadmore() {
        if (mState == RefreshState.Loading) {
            setState(RefreshState.None);
            animSpinner(0);
        }
    }
}
