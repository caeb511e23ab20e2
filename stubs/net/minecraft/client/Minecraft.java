package net.minecraft.client;

import unnamed.beu;

/** Stand-in for the game client: j its effect renderer, s the open screen. */
public class Minecraft
{
  public final beu j = new beu();
  public Object s;
}
