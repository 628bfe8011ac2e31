/*
 * Hosts a Cocos2d-x game view on Android and links its native code to payment, exit, analytics,
 * update, social and device-info calls. onCreate stores the activity in the static context field,
 * which most static helpers read, so those helpers depend on onCreate having run first. Purchase
 * and exit requests are posted to the UI thread for the SDK calls, and successful results are
 * posted back to the GL thread through nativeBuyConfirm and nativeExitGame. The other static
 * helpers read device, package and manifest data and fall back to an empty string, or null for
 * getVersion, when a lookup throws.
 */
package com.milaro.elnoro;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import cn.uc.gamesdk.sa.UCGameSdk;
import cn.uc.gamesdk.sa.iface.open.UCCallbackListener;
import cn.uc.paysdk.SDKCore;
import cn.uc.paysdk.face.commons.Response;
import cn.uc.paysdk.face.commons.SDKCallbackListener;
import cn.uc.paysdk.face.commons.SDKError;

import com.thirdpay.payment.Prop;
import com.umeng.mobclickcpp.MobClickCppHelper;
import com.umeng.social.CCUMSocialController;
import com.umeng.update.UmengUpdateAgent;

import elnoro.milaro.uc.R;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class CastleInTheFog extends Cocos2dxActivity {
    /**
     * Holds the parameters of the most recent purchase request; each startIapBuy call replaces it.
     */
    static Prop _prop;//内购参数 
    static CastleInTheFog context=null;//主activity 
    /**
     * Runs at class initialization, so the native libraries are loaded before any native method on
     * this class is called.
     */
    static 
    {
        MobClickCppHelper.loadLibrary(); 
        System.loadLibrary("cocos2dcpp");
    }
    
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        MobClickCppHelper.init(this); 
        UmengUpdateAgent.update(this); 
        // Must be set before any static helper runs, since they all dereference it without a null
        // check.
        context=this;////初始化content
		
       
        // Listeners are registered under keys 0 and 1 before init is called below.
        UCGameSdk.defaultSdk().setCallback(0, new UCCallbackListener<String>() {//注册注销回调监听
            
            @Override
            public void callback(int statuscode, String data) {
            }
        });
        UCGameSdk.defaultSdk().setCallback(1,new SDKCallbackListener() {
            
            @Override
            public void onSuccessful(int code, Response response) {
                                }
            
            @Override
            public void onErrorResponse(SDKError error) {
                                }
        });
        
        
        
        
        Bundle initdata=new Bundle();
        //初始化sdk     
        UCGameSdk.defaultSdk().init(this, initdata);
        
          ///////////友盟社会化组件///////
          CCUMSocialController.initSocialSDK(this,"111");
    }
    
    public void onResume() 
    {
        super.onResume();
    }
    @Override  
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {  
           // Forwarded to the social controller before the base class so share and login results
           // reach it.
           CCUMSocialController.onActivityResult(requestCode, resultCode, data);
           super.onActivityResult(requestCode, resultCode, data);
     }

    public Cocos2dxGLSurfaceView onCreateView() {
        Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
        // Requests RGB565 color with no alpha, a 16-bit depth buffer and an 8-bit stencil buffer.
        glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
        return glSurfaceView;
    }
    //购买，buyType：购买商品编号，  
    public static void startIapBuy(final int buyType,final String order,final int moneyPay,final String product){
    	
	    // All SDK work is posted to the UI thread; the native confirm is posted separately to the
	    // GL thread.
	    context.runOnUiThread(new Runnable() {  
	        public void run() {  
                    System.out.println("buyType:"+buyType+",moneyPay:"+moneyPay);
                    _prop = new Prop(buyType, order, moneyPay, product);

                    final String app_name =context.getString(R.string.app_name);
                    Intent data = new Intent();  
                    data.putExtra("app_name", app_name);  
                    // The amount is sent as text, so moneyPay 600 becomes "600".
                    data.putExtra("order_amount", String.valueOf(moneyPay));  
                    data.putExtra("product_name", product);  
                    try {  
                        SDKCore.pay(context,data, new SDKCallbackListener() {  
                            public void onSuccessful(int code, Response response) {  
                                //支付成功   
                                if(response.getType() == 101 )
                                {
                                	response.setMessage("00");
                                	// The native callback runs on the GL thread, where the
                                	// engine's state lives.
                                	context.runOnGLThread(new Runnable() {
                           	     	@Override
                           	     	public void run() {
                           	     	    context.nativeBuyConfirm(buyType);
                           	     	}
                           	     });
	                 			}
                            }  
                            public void onErrorResponse(SDKError error) {  
                                //支付失败   
                            	System.out.println("error:"+error.getMessage());
                            }  
                        });  
                    } catch (Exception e) {  
                        e.printStackTrace();  
                    }  
                }
	     });
	 }
	
    public static void doSdkLogin()
        {
	    context.runOnUiThread(new Runnable() {  
	        public void run() { 
		     }
	    });
	        }    
    public static void exit()
	 {
		 context.runOnUiThread(new Runnable() {  
		        public void run() {  
		     		UCGameSdk.defaultSdk().exit(context, new UCCallbackListener<String>(){
		     			public void callback(int statuscode, String data){
		     				// Only status code 10 ends the game; any other code leaves it running.
		     				if (10 == statuscode){
		     					context.runOnGLThread(new Runnable() {
		     			     		@Override
		     			     		public void run() {
		     			     		context.nativeExitGame();
		     			     		}
		     			     	});
		     				}
		     			}
		     		});
		     	}
		    });
	 }
    //C++实现的方法  
	public native void nativeBuyConfirm(final int buyType);//购买确认，buyType:购买商品编号  
	public native void nativeExitGame();

	public static int getSystemUpTime(){
		// Converts milliseconds since boot, counting deep sleep, to whole seconds; 3,725,400 ms
		// gives 3725.
		return (int) (SystemClock.elapsedRealtime()/1000);
	}
	
	public static String getDeviceId_2(){
		String tmDevice = "";
		try{
        // 取出设备ID     
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);//取出imei
        // Tries the telephony ID first, then the Wi-Fi MAC, then ANDROID_ID, stopping at the first
        // non-empty value.
        tmDevice = tm.getDeviceId();
        if( TextUtils.isEmpty(tmDevice) == true ){//取出mac
	        WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
	        tmDevice = wifi.getConnectionInfo().getMacAddress();
        }
        if( TextUtils.isEmpty(tmDevice) == true ){
        	tmDevice =Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
		}catch(Exception e){
			e.printStackTrace();
			// Any exception in the chain yields an empty string rather than a partial result.
			tmDevice = "";
		}
		return tmDevice;
	}
	
	public static String getQudao(){
		String umengChannel = "";
		try{
			ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
			umengChannel = appInfo.metaData.getString("UMENG_CHANNEL");
		 	if(umengChannel==null){
				// A numeric manifest value makes getString return null, so it is read as an int; a
				// missing key gives "0".
				umengChannel = String.valueOf(appInfo.metaData.getInt("UMENG_CHANNEL"));
			}
		}catch(Exception e){
			e.printStackTrace();
			// Also reached when the manifest has no meta-data bundle, because metaData is then
			// null.
			umengChannel = "";
		}
		return umengChannel;
	}
	
	public static String getExitFlag(){
		// Fixed values; no device or SDK state is read.
		return "1";
	}
	
	public static String getAccountSwitchFlag(){
		return "0";
	}
	
	public static String getVersion()
	{  
		String version = null;
	   try 
	   {  
		   String pkName = context.getPackageName();  
		   String versionName =   context.getPackageManager().getPackageInfo(pkName, 0).versionName;  
		   int versionCode = context.getPackageManager().getPackageInfo(pkName,
		   0).versionCode;  
		   // Builds a label such as "V1.2(5)" for versionName 1.2 and versionCode 5; on any
		   // exception null is returned.
		   version= "V" + versionName + "(" + versionCode + ")";  
	   } 
	  catch (Exception e) { }  
		   return version;  
   } 
	
	public static String getWechatAppid(){
		return getMetaValue("WECHAT_APPID");
	}
	
	public static String getWechatAppKey(){
		return getMetaValue("WECHAT_APPKEY");
	}
	
	public static String getMetaValue(String metaKey) {    
        Bundle metaData = null;    
        String apiKey = null;    
        try {    
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);    
            if (null != ai) {    
                metaData = ai.metaData;    
            }
            apiKey = metaData.getString(metaKey);    
            if (apiKey == null){    
            	// Same string-then-int fallback as getQudao, so an absent key returns "0" and a
            	// null bundle returns "".
            	apiKey = String.valueOf(metaData.getInt(metaKey));   
            }
            return apiKey;    
        } catch (Exception e) {    
            e.printStackTrace();    
        }   
        return "";
    } 
	
	public static void openUrl(String url){
		Intent it = new Intent(Intent.ACTION_VIEW, Uri.parse(url));  
        // First targets the stock browser activity explicitly.
        it.setClassName("com.android.browser", "com.android.browser.BrowserActivity");  
        try {
            context.startActivity(it);
        } catch (ActivityNotFoundException e) {
            // Clearing the component lets the system pick any activity that handles the URL; if
            // none exists this second start throws.
            it.setComponent(null);
            context.startActivity(it);
        }
	}
}
