/*
 * Base presenter holding its attached view untyped; subclasses cast it to their contract.
 */
package com.dd2007.app.banglife.base;

/**
 * Base presenter of a screen: holds the view that the screen attaches.
 */
public class ActivityPresenter {

    protected Object view;

    public void attachView(Object view) {
        this.view = view;
    }
}
