// Host stand-in.
package kd.bos.entity.operate.result;

public class OperateErrorInfo {
    private String title;
    private String message;
    private String errorLevel;

    public void setTitle(String title) { this.title = title; }
    public void setMessage(String message) { this.message = message; }
    public void setErrorLevel(String errorLevel) { this.errorLevel = errorLevel; }
}
