/*
 * Gives React Native's host the app's one package, a new BizPackage in an unmodifiable one-element
 * list on each getPackages call.
 */
package com.kutaotao.kutaotao;

import android.app.Application;

import com.facebook.react.ReactApplication;
import com.facebook.react.ReactPackage;

import java.util.Collections;
import java.util.List;

import module.BizPackage;

/**
 * React Native's host asks the app for the packages of native modules that JS may call.
 */
public class MainApplication extends Application implements ReactApplication {

    @Override
    public List<ReactPackage> getPackages() {
        return Collections.singletonList(new BizPackage());
    }
}
