/*
 * Groups four UploadLogEntity results under error, login, http and zip slots. The four-argument
 * constructor fills every slot, while the three-argument one fills only the first three and leaves
 * zipLog null. zipLog is reachable only through its public field, because only the other three
 * slots have getters and setters.
 */
package com.pelmevex.app268747.entity;

public class UploadLogGroup {
    public UploadLogEntity erorLog;
    public UploadLogEntity loginLog;
    public UploadLogEntity httpLog;
    public UploadLogEntity zipLog;

    public UploadLogEntity getErorLog() {
        return erorLog;
    }

    public UploadLogEntity getHttpLog() {
        return httpLog;
    }

    public UploadLogEntity getLoginLog() {
        return loginLog;
    }

    public void setErorLog(UploadLogEntity erorLog) {
        this.erorLog = erorLog;
    }

    public void setHttpLog(UploadLogEntity httpLog) {
        this.httpLog = httpLog;
    }

    public void setLoginLog(UploadLogEntity loginLog) {
        this.loginLog = loginLog;
    }
    public  UploadLogGroup(UploadLogEntity erorLog, UploadLogEntity loginLog, UploadLogEntity httpLog, UploadLogEntity zipLog){
        this.erorLog=erorLog;
        this.loginLog=loginLog;
        this.httpLog=httpLog;
        this.zipLog=zipLog;
    }
    public UploadLogGroup(UploadLogEntity erorLog, UploadLogEntity loginLog, UploadLogEntity httpLog) {

        this.erorLog = erorLog;
        this.loginLog = loginLog;
        this.httpLog = httpLog;

    }
}
