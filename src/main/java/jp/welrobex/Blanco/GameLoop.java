package jp.welrobex.Blanco;

/**
 * Implementers provide exactly show, update and hide.
 */
interface GameLoop {
	void show();
	void update();
	void hide();
}
