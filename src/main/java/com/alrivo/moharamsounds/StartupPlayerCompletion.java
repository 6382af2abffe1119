/*
 * When the splash sound finishes, stops, resets and releases the player, then opens ActivityHome
 * and finishes the startup screen so that back does not return to it.
 */
package com.alrivo.moharamsounds;

import android.content.Intent;
import android.media.MediaPlayer;

class StartupPlayerCompletion implements MediaPlayer.OnCompletionListener {
	final ActivityStartup startup;
	StartupPlayerCompletion(ActivityStartup activityStartup) {
		startup = activityStartup;
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		mp.stop();
		mp.reset();
		mp.release();
		Intent intent = new Intent(G.appContext, ActivityHome.class);
		startup.startActivity(intent);
		startup.finish();
	}

}
