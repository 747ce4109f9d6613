// Host stand-in.
package kd.bos.entity;

import kd.bos.dataentity.entity.LocaleString;

public class Tips {
    private String type;
    private LocaleString title;
    private LocaleString content;

    public void setType(String type) { this.type = type; }
    public void setTitle(LocaleString title) { this.title = title; }
    public void setContent(LocaleString content) { this.content = content; }
}
