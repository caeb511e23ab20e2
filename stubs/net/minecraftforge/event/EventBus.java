package net.minecraftforge.event;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Forge's event bus: it keeps the events posted to it. */
public class EventBus
{
  public final List<Event> posted = new ArrayList<Event>();

  public boolean post(Event event)
  {
    // Unlike Forge, no listener runs and the event never counts as cancelled.
    posted.add(event);
    return false;
  }
}
