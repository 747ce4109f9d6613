// Host stand-in.
package kd.bos.dataentity.entity;

public record LocaleString(String text) {
}
