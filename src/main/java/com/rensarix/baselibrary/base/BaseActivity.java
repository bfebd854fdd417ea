/*
 * Base activity that serves the BasePage methods: the page's root view, a page helper and a
 * referer string that RefereHttpHeader only writes to the log.
 */
package com.rensarix.baselibrary.base;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.rensarix.baselibrary.Logger;

/**
 * @desciption 基础 activity，与 BaseFragment 对应
 */
public class BaseActivity extends AppCompatActivity implements BasePage {
    protected String subTAG = "BaseActivity";
    protected BasePageHelper basePageHelper;
    protected String referer = "";

    @Override
    public View getCusRootView() {
        ViewGroup content = findViewById(android.R.id.content);
        // Returns the first child of the content frame, which is the layout set as content view;
        // with no children it returns the frame itself, and null if the frame is absent.
        if (content != null && content.getChildCount() > 0) {
            return content.getChildAt(0);
        }
        return content;
    }

    @Override
    public BasePageHelper getBasePageHelper() {
        return basePageHelper;
    }

    @Override
    public void RefereHttpHeader() {
        Logger.i(subTAG, "BaseActivity RefereHttpHeader :  " + referer);
    }
}
