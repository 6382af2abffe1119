/*
 * Calls owner.sendRequest() every timeoutMs milliseconds until owner.running becomes false.
 */
package com.alrivo.file;

class PollRunnable implements Runnable{

    final HttpPoster owner;

    PollRunnable(HttpPoster owner){
        this.owner=owner;
    }

    @Override
    public void run() {
        while(owner.running) {
            try {
                owner.sendRequest();
                Thread.sleep(owner.timeoutMs);
            } catch (InterruptedException e) {
                // An interrupt only cuts the sleep short and the loop goes on, so only the running
                // flag ends it.
                e.printStackTrace();
            }
        }
    }
}
