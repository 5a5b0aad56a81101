package net.cyravel.speedbuilders;

// The single-map core's inventory listener: the setup menu of MenuListener.
public class InventoryListener extends MenuListener {
}
