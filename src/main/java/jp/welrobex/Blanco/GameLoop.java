package jp.welrobex.Blanco;

/**
 * Implementers provide exactly tick, reset and draw.
 */
interface GameLoop {
	void tick();
	void reset();
	void draw();
}
