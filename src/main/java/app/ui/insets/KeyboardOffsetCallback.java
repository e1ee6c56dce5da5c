package app.ui.insets;

import android.view.View;

import java.util.List;

import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsAnimationCompat;

/**
 * Insets animation callback that keeps a view visually in place while a matching insets
 * animation moves it, then lets it settle back.
 */
public class KeyboardOffsetCallback extends WindowInsetsAnimationCompat.Callback {
	public final View view;
	public int startY;
	/**
	 * Reused by onPrepare and onStart so no array is allocated per call.
	 */
	public final int[] locationOnScreen = new int[2];
	public int translationOffset;

	public KeyboardOffsetCallback( View view ) {
		super( 0 );
		this.view = view;
	}

	@Override
	public void onEnd( WindowInsetsAnimationCompat animation ) {
		// Clear the offset
		view.setTranslationY( 0 );
	}

	@Override
	public void onPrepare( WindowInsetsAnimationCompat animation ) {
		// Remember where the view is on screen before it moves
		view.getLocationOnScreen( locationOnScreen );
		startY = locationOnScreen[ 1 ];
	}

	@Override
	public WindowInsetsCompat onProgress( WindowInsetsCompat windowInsets, List<WindowInsetsAnimationCompat> list ) {
		// Shrink the offset towards zero as the matching animation progresses
		for( WindowInsetsAnimationCompat animation : list ) {
			// Only the first animation whose getTypeMask() shares a bit with WindowInsetsCompat.Type.ime() drives the
			// translation; any later matches are ignored.
			if( ( animation.getTypeMask() & WindowInsetsCompat.Type.ime() ) != 0 ) {
				float fraction = com.google.android.material.animation.AnimationUtils.lerp( translationOffset, 0, animation.getInterpolatedFraction() );
				view.setTranslationY( fraction );
				break;
			}
		}
		return windowInsets;
	}

	@Override
	public WindowInsetsAnimationCompat.BoundsCompat onStart( WindowInsetsAnimationCompat animation, WindowInsetsAnimationCompat.BoundsCompat bounds ) {
		// Translate the view back by the distance it moved
		view.getLocationOnScreen( locationOnScreen );
		int endY = locationOnScreen[ 1 ];
		// Example: startY 1200 and endY 900 give an offset of 300, shifting the view down so it
		// still appears at 1200.
		translationOffset = startY - endY;
		view.setTranslationY( translationOffset );
		return bounds;
	}
}
