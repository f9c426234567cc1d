/*
 * Subclasses call setView from onCreate. It builds the screen, then attaches a presenter and runs
 * initView and setListeners, and onDestroy releases the ButterKnife binding. The title bar stays
 * as the base layout defines it until setTopTitle or setLeftButtonImage shows it.
 */
package com.dd2007.app.banglife.base;

import android.app.Activity;
import android.os.Build;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dd2007.app.banglife.R;

/**
 * Base screen: a title bar above the screen's own layout, bound with ButterKnife.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @BindView(R.id.rl_top_bar)
    View rlTopBar;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.iv_top_left)
    ImageView ivTopLeft;

    protected ActivityPresenter presenter;
    private Unbinder unbinder;

    /**
     * Puts the layout under the title bar, binds the views, then calls initView() and
     * setListeners() in that order.
     */
    protected void setView(int layout) {
        setContentView(R.layout.activity_base);
        // Inflating with a parent attaches the layout to fl_content, so binding below sees both
        // the title bar and the subclass's views.
        getLayoutInflater().inflate(layout, (ViewGroup) findViewById(R.id.fl_content));
        // Binding must follow inflation; if done earlier, the required title bar views would be
        // missing and binding would throw.
        unbinder = ButterKnife.bind(this);
        presenter = createPresenter();
        // The presenter is attached before initView, so code there can already use it.
        presenter.attachView(this);
        initView();
        setListeners();
    }

    protected abstract void initView();

    protected abstract void setListeners();

    protected abstract ActivityPresenter createPresenter();

    /**
     * Colours the status bar with the theme colour.
     */
    protected void setupActivity(Activity activity) {
        // setStatusBarColor exists only from Lollipop on; older devices keep their default bar
        // colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().setStatusBarColor(activity.getResources().getColor(R.color.themeColor));
        }
    }

    protected void setTopTitle(String title) {
        rlTopBar.setVisibility(View.VISIBLE);
        tvTopTitle.setText(title);
    }

    /**
     * Shows the left button with the image; a tap on it closes the screen.
     */
    protected void setLeftButtonImage(int image) {
        rlTopBar.setVisibility(View.VISIBLE);
        ivTopLeft.setVisibility(View.VISIBLE);
        ivTopLeft.setImageResource(image);
        ivTopLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Null when setView was never called, so such a screen still finishes without an
        // exception.
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }
}
