package net.cyravel.speedbuilders;

// Opens the stats connection of the second backend; the same work as StatsSyncTask, with its own hidden settings.
class StatsCreateTask extends StatsSyncTask {
    StatsCreateTask(StatsManager manager) {
        super(manager);
    }
}
