// Host stand-in.
package kd.bos.form.events;

public class BeforeClosedEvent {
}
