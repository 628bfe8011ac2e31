/*
 * Registers the application with the pay SDK before any activity starts.
 */
package com.milaro.elnoro;

import android.app.Application;

import cn.uc.paysdk.SDKCore;

public class MyApplication extends Application{
	public void onCreate(){
		super.onCreate();
		SDKCore.registerEnvironment(this);
	}
}
