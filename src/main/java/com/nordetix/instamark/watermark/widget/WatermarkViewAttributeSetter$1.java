package com.nordetix.instamark.watermark.widget;
