package com.nordetix.instamark.fragment;

/** Writes the cropped, filtered photo and hands it to the handler. */
class SaveTask extends Thread {

    private final ImageCropFragment fragment;

    SaveTask(ImageCropFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        try {
            fragment.handler.obtainMessage(MessageHandler.MSG_SAVE_DONE, fragment.createResultImage()).sendToTarget();
        } catch (Exception e) {
            e.printStackTrace();
            fragment.handler.sendEmptyMessage(MessageHandler.MSG_ERROR);
        }
    }
}
