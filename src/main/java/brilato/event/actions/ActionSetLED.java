/*
 * Event carrying a color string and an Integer ledID; the Group enum names negative ids, and its
 * value field is what gets passed to ledID().
 */
package brilato.event.actions;

import brilato.event.Event;
import brilato.records.GenericRecord;

public class ActionSetLED extends Event {

  @GenericRecord.RecordField
  public final String color;

  @GenericRecord.RecordField
  public final Integer ledID;

  private ActionSetLED(Builder builder) {
    super(builder);
    this.color = builder.color;
    this.ledID = builder.ledID;
  }

  public static class Builder extends Event.Builder<ActionSetLED> {

    /**
     * By default color is the string "000000" and ledID is -1, the same number as Group.ALL.value.
     */
    private String color = "000000";
    private Integer ledID = -1;

    public Builder ledID(Integer ledID) {
      this.ledID = ledID;
      return this;
    }

    public Builder color(String color) {
      this.color = color;
      return this;
    }

    @Override
    public ActionSetLED buildEvent() {
      return new ActionSetLED(this);
    }
  }

  /**
   * Each constant holds a distinct number from -1 to -7; for example ledID(Group.ODD.value) stores
   * -3.
   */
  public enum Group {
    ALL(-1),
    EVEN(-2),
    ODD(-3),
    FIRST_QUADRANT(-4),
    SECOND_QUADRANT(-5),
    THIRD_QUADANT(-6),
    FOURTH_QUADRANT(-7);

    public final int value;

    Group(int value) {
      this.value = value;
    }
  }
}
