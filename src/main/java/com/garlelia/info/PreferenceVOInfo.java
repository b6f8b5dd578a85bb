/*
 * Unlike the other info classes here, it does not extend BaseVOInfo; it holds its own status,
 * message and PreferenceVO list, and each can only be read through a getter.
 */
package com.garlelia.info;

import com.garlelia.vo.PreferenceVO;

import java.util.List;

public class PreferenceVOInfo {
    private String status;
    private String message;
    private List<PreferenceVO> list;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<PreferenceVO> getList() {
        return list;
    }
}
