package com.rennoria.sdk.sessionreplay2;

import android.content.Context;
import android.view.OrientationEventListener;

import com.rennoria.sdk.device.DeviceState;

/**
 * The type Orientation listener.
 */
public final class OrientationTracker extends OrientationEventListener {

	/**
	 * Tolerance in degrees on each side of the four right angles. Readings in the gaps are
	 * ignored, so the rotation does not flicker near diagonals.
	 */
	private static final int EDGE_MARGIN = 10;

	private int rotation;

	private OrientationListener listener;

	private Context context;

	/**
	 * The type Event.
	 */
	public interface OrientationListener {

		/**
		 * On rotation 0
		 */
		void onRotation0();

		/**
		 * On rotation 90
		 */
		void onRotation90();

		/**
		 * On rotation 180
		 */
		void onRotation180();

		/**
		 * On rotation 270
		 */
		void onRotation270();


		/**
		 * @return the bean of device state
		 */
		DeviceState getDeviceState();
	}

	/**
	 * Instantiates a new Orientation listener.
	 *
	 * @param ctx the ctx
	 */
	private OrientationTracker(Context ctx) {
		super(ctx);
		context = ctx;
	}

	/**
	 * Set listener.
	 *
	 * @param listener the listener
	 */
	private void setListener(OrientationListener listener) {
		this.listener = listener;
	}


	@Override
	public final void onOrientationChanged(int orientation) {
		// Reported when the device lies close to flat. No rotation can be derived from it.
		if (orientation == OrientationEventListener.ORIENTATION_UNKNOWN) {
			return;
		}

		int mOrientation;
		// Bounds are exclusive. For example, 355 or 5 snaps to 0 and 85 snaps to 90. Exactly 10,
		// or 45, falls in no band and leaves rotation unchanged.
		if (orientation > 360 - EDGE_MARGIN || orientation < EDGE_MARGIN) {
			mOrientation = 0;
		} else if (orientation > 90 - EDGE_MARGIN && orientation < 90 + EDGE_MARGIN) {
			mOrientation = 90;
		} else if (orientation > 180 - EDGE_MARGIN && orientation < 180 + EDGE_MARGIN) {
			mOrientation = 180;
		} else if (orientation > 270 - EDGE_MARGIN && orientation < 270+ EDGE_MARGIN) {
			mOrientation = 270;
		} else {
			return;
		}

		rotation = mOrientation;
	}
}
