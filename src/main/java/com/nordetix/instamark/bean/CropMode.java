/*
 * Crop choices: DEFAULT, or a fixed 3:4, 4:3 or 1:1 aspect ratio.
 */
package com.nordetix.instamark.bean;

public enum CropMode {
	DEFAULT,//normal.
	THREE_FOUR,//3:4
	FOUR_THREE,//4:3
	ONE_ONE;//1:1;
}
