/*
 * Splash screen: it hides the three images, loads three animations and creates a MediaPlayer for
 * the startup sound, then starts the main-picture animation on the first image. What follows is
 * driven by listeners: StartupLogoListener receives the player, StartupFadeListener follows the
 * shadow animation and StartupPlayerCompletion handles the end of the sound. The player is created
 * but not started in this method.
 */
package com.alrivo.moharamsounds;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

public class ActivityStartup extends ActivityEnhanced
{
	private Animation mainPicAnimation;
	ImageView neoImage1;
	ImageView neoImage2;
	ImageView neoImage3;
	Animation shadowAnimation;
	Animation textsAnimation;

	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_startup);
		neoImage1 = ((ImageView)findViewById(R.id.imgNeo1));
		neoImage2 = ((ImageView)findViewById(R.id.imgNeo2));
		neoImage3 = ((ImageView)findViewById(R.id.imgNeo3));
		neoImage1.setVisibility(View.INVISIBLE);
		neoImage2.setVisibility(View.INVISIBLE);
		neoImage3.setVisibility(View.INVISIBLE);
		mainPicAnimation = AnimationUtils.loadAnimation(G.appContext, R.anim.startup_mainpic_anim);
		shadowAnimation = AnimationUtils.loadAnimation(G.appContext, R.anim.startup_shadow_anim);
		textsAnimation = AnimationUtils.loadAnimation(G.appContext,R.anim.startup_texts_anim);
		MediaPlayer player = MediaPlayer.create(this, R.raw.startup);
		player.setOnCompletionListener(new StartupPlayerCompletion(this));
		neoImage1.startAnimation(mainPicAnimation);
		mainPicAnimation.setAnimationListener(new StartupLogoListener(this, player));
		shadowAnimation.setAnimationListener(new StartupFadeListener(this));
	}
}
