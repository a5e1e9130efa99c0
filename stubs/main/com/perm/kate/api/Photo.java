/* Stand-in for the VK API photo (see Api). */
package com.perm.kate.api;

public class Photo {
	public long owner_id;
	public long pid;
}
