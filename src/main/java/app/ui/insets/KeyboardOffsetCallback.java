package app.ui.insets;

import android.view.View;

import java.util.List;

import q0.b2_2;
import q0.o1_2;

/**
 * Insets animation callback that keeps a view visually in place while a matching insets
 * animation moves it, then lets it settle back.
 */
public class KeyboardOffsetCallback extends o1_2.b_2 {
	public final View view;
	public int startY;
	/**
	 * Reused by c and e so no array is allocated per call.
	 */
	public final int[] locationOnScreen = new int[2];
	public int translationOffset;

	public KeyboardOffsetCallback( View view ) {
		super( 0 );
		this.view = view;
	}

	@Override
	public void b( o1_2 animation ) {
		// Clear the offset
		view.setTranslationY( 0 );
	}

	@Override
	public void c( o1_2 animation ) {
		// Remember where the view is on screen before it moves
		view.getLocationOnScreen( locationOnScreen );
		startY = locationOnScreen[ 1 ];
	}

	@Override
	public b2_2 d( b2_2 windowInsets, List<o1_2> list ) {
		// Shrink the offset towards zero as the matching animation progresses
		for( o1_2 animation : list ) {
			// Only the first animation whose c() shares a bit with b2_2.m_2.a() drives the
			// translation; any later matches are ignored.
			if( ( animation.c() & b2_2.m_2.a() ) != 0 ) {
				float fraction = lc.a_2.c( translationOffset, 0, animation.b() );
				view.setTranslationY( fraction );
				break;
			}
		}
		return windowInsets;
	}

	@Override
	public o1_2.a_2 e( o1_2 animation, o1_2.a_2 bounds ) {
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
