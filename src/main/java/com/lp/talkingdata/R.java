package com.lp.talkingdata;

public final class R {

}
