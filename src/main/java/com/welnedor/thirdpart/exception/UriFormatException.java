package com.welnedor.thirdpart.exception;

import java.io.PrintStream;

public class UriFormatException extends Exception {

	private static final long serialVersionUID = 10000L;

	@Override
	public void printStackTrace() {
		super.printStackTrace();
	}

	@Override
	public void printStackTrace(PrintStream err) {
		super.printStackTrace(err);
		// Only the PrintStream overload adds this note, after the normal trace; the no-argument
		// overload is unchanged.
		err.print("Google plus share only support to uri format is start with --- content://,so the param path must the uri string from media store ");
	}
}
