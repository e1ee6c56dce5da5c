package app.ui.state;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.strings.StringLookup;

import androidx.collection.ArrayMap;

/**
 * Saved state that additionally carries Bundles mapped by String keys.
 */
public class ExtendableSavedState extends androidx.customview.view.AbsSavedState {
	/**
	 * Internal mapping from String keys to Bundle values.
	 */
	public final ArrayMap<String, Bundle> bundles;

	/**
	 * Creates an ExtendableSavedState for an existing empty state.
	 *
	 * @param superState The state of the superclass of this.
	 */
	public ExtendableSavedState( Parcelable superState ) {
		super( superState );
		bundles = new ArrayMap<>();
	}

	/**
	 * Creates an ExtendableSavedState from a parcel.
	 *
	 * @param in The parcel to create this ExtendableSavedState object from.
	 */
	public ExtendableSavedState( Parcel in, ClassLoader classLoader ) {
		// Read order must mirror writeToParcel: superclass state, count, keys, then bundles.
		super( in, classLoader );
		int size = in.readInt();
		// Arrays are sized from the count read first so they match the lengths that were written.
		String[] keys = new String[ size ];
		in.readStringArray( keys );
		Bundle[] states = new Bundle[ size ];
		in.readTypedArray( states, Bundle.CREATOR );
		// Keys and bundles are paired by index i.
		bundles = new ArrayMap<>( size );
		for( int i = 0; i < size; i++ ) {
			bundles.put( keys[ i ], states[ i ] );
		}
	}

	/**
	 * Creates ExtendableSavedState instances from parcels.
	 */
	public static final Parcelable.Creator<ExtendableSavedState> CREATOR = new Parcelable.ClassLoaderCreator<ExtendableSavedState>() {
		@Override
		public ExtendableSavedState createFromParcel( Parcel in ) {
			// Without a class loader, null is passed on to the superclass constructor.
			return new ExtendableSavedState( in, null );
		}

		@Override
		public ExtendableSavedState createFromParcel( Parcel source, ClassLoader loader ) {
			return new ExtendableSavedState( source, loader );
		}

		@Override
		public ExtendableSavedState[] newArray( int size ) {
			return new ExtendableSavedState[ size ];
		}
	};

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void writeToParcel( Parcel out, int flags ) {
		super.writeToParcel( out, flags );
		int size = bundles.size();
		out.writeInt( size );
		String[] keys = new String[ size ];
		Bundle[] states = new Bundle[ size ];

		// Both arrays are filled from the same index so each key stays paired with its bundle when
		// read back.
		for( int i = 0; i < size; i++ ) {
			keys[ i ] = bundles.keyAt( i );
			states[ i ] = bundles.valueAt( i );
		}
		out.writeStringArray( keys );
		out.writeTypedArray( states, 0 );
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String toString() {
		// The identity hash in hex tells instances apart in logs.
		return "ExtendableSavedState{" +
				Integer.toHexString( System.identityHashCode( this ) ) +
				StringLookup.lookupStringFlagged( "15928" ) + bundles + "}";
	}
}
