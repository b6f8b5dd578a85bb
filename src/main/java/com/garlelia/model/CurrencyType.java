/*
 * Lists currencies as constants. Each pairs a lookup key with a display description, both fixed at
 * construction and read back through the getters.
 */
package com.garlelia.model;

public enum CurrencyType {
	RMB("rmb","人民币"),
	USD("usd","美元"),
	YEN("yen","日元"),
	EURO("euro","欧元"),
	GB("港币","港币"),
	AMY("澳门元","澳门元"),
	YB("英镑","英镑"),
	HY("韩元","韩元"),
	YND("越南盾","越南盾"),
	TZ("泰铢","泰铢"),
	JY("加元","加元"),
	AYUAN("澳元","澳元"),
	RL("瑞郎","瑞郎"),
	XJPY("新加坡元","新加坡元");

	private String key;
    private String desc;

    /**
     * The first four constants use lowercase Latin keys. The rest repeat the same Chinese text as
     * both key and description.
     */
    CurrencyType(String key, String desc) {
    	this.key = key;
        this.desc = desc;
    }
    
    public String getKey() {
    	return key;
    }

    public String getDesc() {
        return desc;
    }
}
