/*
 * Implements all eight NativeExpressADListener callbacks with empty bodies, so load, render,
 * exposure, click, close and leave events are received and ignored.
 */
package ads;

import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.List;

public final class NativeAdListener implements NativeExpressAD.NativeExpressADListener
{
	/**
	 * Not assigned or read in this class; it stays null unless set from outside.
	 */
	public NativeExpressAD expressAd;
	
	@Override
	public final void onNoAD(AdError adError)
	{
		
	}
	
	@Override
	public final void onADLoaded(List list)
	{
	
	}
	
	@Override
	public final void onRenderFail(NativeExpressADView nativeExpressADView)
	{
	
	}
	
	@Override
	public final void onRenderSuccess(NativeExpressADView nativeExpressADView)
	{
	
	}
	
	
	@Override
	public final void onADExposure(NativeExpressADView nativeExpressADView)
	{
	
	}
	
	
	@Override
	public final void onADClicked(NativeExpressADView nativeExpressADView)
	{
	
	}
	
	
	@Override
	public final void onADClosed(NativeExpressADView nativeExpressADView)
	{
	
	}
	
	
	@Override
	public final void onADLeftApplication(NativeExpressADView nativeExpressADView)
	{
	
	}
	
}
