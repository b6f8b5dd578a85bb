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

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<PreferenceVO> getList() {
        return list;
    }

    public void setList(List<PreferenceVO> list) {
        this.list = list;
    }
}
