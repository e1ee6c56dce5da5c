/*
 * Runnable that captures a bitmap and an image view at construction and, when run, hands both to
 * BitmapViews.handle.
 */
package app.callbacks;

import android.graphics.Bitmap;
import android.widget.ImageView;

import app.core.BitmapViews;

public final class BitmapViewUpdater implements Runnable
{
	public final Bitmap bmp;
	public final ImageView iv;
	public BitmapViewUpdater( Bitmap bmp, ImageView iv )
	{
		this.bmp = bmp;
		this.iv = iv;
	}
	
	@Override
	public final void run()
	{
    	BitmapViews.handle( this.bmp, this.iv );
	}

}
