/*
 * Throttles server fetches. It runs once after start's delay and calls fetchAdsFromServer only
 * when a network is up and more than 20 seconds have passed since the stored time.
 */
package com.obnoro.notificationads;

import com.alrivo.network.AppUtils;

class NotifyDelayTask implements Runnable {
	final AdNotifier owner;

	NotifyDelayTask(AdNotifier owner) {
		this.owner=owner;
	}

	@Override
	public void run() {
		if(AppUtils.isNetworkAvailable(AdNotifier.context)){
			owner.lastCheckTime = PrefsStore.getLong(AdNotifier.context, "LAST_TIME_NOTI_ADS", 0);
			long currentTime = System.currentTimeMillis();
			// Example: a stored 100000 and a current 125000 give 25000 > 20000, so the time is
			// saved and a fetch starts. A current 110000 gives 10000 and nothing happens. A stored
			// 0 means first run and always fetches.
			if(owner.lastCheckTime>0){
				if((currentTime-owner.lastCheckTime)>20000){
					// The time is saved before the request goes out, so a failed request still
					// holds off further fetches for 20 seconds.
					PrefsStore.putLong(AdNotifier.context, "LAST_TIME_NOTI_ADS", currentTime);
					owner.fetchAdsFromServer();
				}
			}else{
				// first running
				PrefsStore.putLong(AdNotifier.context, "LAST_TIME_NOTI_ADS", currentTime);
				owner.fetchAdsFromServer();
			}
		}
	}
}
