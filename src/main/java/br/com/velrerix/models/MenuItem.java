/*
 * Menu entry with an id, a drawable, a title, a target activity class and optional params, color
 * and live flag.
 */
package br.com.velrerix.models;

import android.os.Bundle;

import androidx.annotation.DrawableRes;

public class MenuItem {

	public int id;
	@DrawableRes
	public int image;
	public String title;
	public Class classActivity;
	public Bundle params;
	public int color;
	public boolean isLive;
	/**
	 * No constructor sets this, so it stays false unless it is assigned directly.
	 */
	public boolean isExternalLink;

	/**
	 * The constructors chain upward, and any field a constructor does not take keeps its Java
	 * default: color 0, params null, isLive false.
	 */
	public MenuItem(int id, @DrawableRes int image, String title, Class classActivity) {
		this.id = id;
		this.image = image;
		this.title = title;
		this.classActivity = classActivity;
	}

	public MenuItem(int id, @DrawableRes int image, String title, Class classActivity, int color) {
		this(id, image, title, classActivity);
		this.color = color;
	}

	public MenuItem(int id, @DrawableRes int image, String title, Class classActivity, int color, boolean isLive) {
		this(id, image, title, classActivity, color);
		this.isLive = isLive;
	}

	/**
	 * This constructor sets params but leaves isLive false.
	 */
	public MenuItem(int id, @DrawableRes int image, String title, Class classActivity, Bundle params, int color) {
		this(id, image, title, classActivity, color);
		this.params = params;
	}
}
