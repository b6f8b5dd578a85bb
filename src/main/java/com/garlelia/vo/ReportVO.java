/*
 * Pairs a Complaint, stored under the name report, with a ShareVO. Both are null until set.
 */
package com.garlelia.vo;

import com.garlelia.model.Complaint;

public class ReportVO {
    private Complaint report;
    private ShareVO shareVO;

    public Complaint getReport() {
        return report;
    }

    public void setReport(Complaint report) {
        this.report = report;
    }

    public ShareVO getShareVO() {
        return shareVO;
    }

    public void setShareVO(ShareVO shareVO) {
        this.shareVO = shareVO;
    }
}
